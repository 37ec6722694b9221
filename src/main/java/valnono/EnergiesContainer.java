/*
 * Holds three energy values, for white, black and total, exactly as given; nothing computes
 * energia_total from the other two or keeps the three in step after a setter is called.
 */
package valnono;

public class EnergiesContainer {

    private double energia_blancas;
    private double energia_negras;
    private double energia_total;

    public double getEnergia_blancas() {
        return energia_blancas;
    }

    public void setEnergia_blancas(double energia_blancas) {
        this.energia_blancas = energia_blancas;
    }

    public double getEnergia_negras() {
        return energia_negras;
    }

    public void setEnergia_negras(double energia_negras) {
        this.energia_negras = energia_negras;
    }

    public double getEnergia_total() {
        return energia_total;
    }

    public void setEnergia_total(double energia_total) {
        this.energia_total = energia_total;
    }

    public EnergiesContainer(double energia_blancas, double energia_negras, double energia_total) {
        this.energia_blancas = energia_blancas;
        this.energia_negras = energia_negras;
        this.energia_total = energia_total;
    }

}
