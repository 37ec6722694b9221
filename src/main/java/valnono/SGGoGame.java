/*
 * Holds one game as read by SGGoParser: board size, event, player names, date, place, winner and
 * the moves in file order. Every field is a plain get and set pair with no checks.
 */
package valnono;

import java.util.ArrayList;

public class SGGoGame {

    /**
     * Board size from the SZ property; 0 when the file has none.
     */
    private int tamanio;
    private String nombreEvento;
    private String jugadorNegro;
    private String jugadorBlanco;
    /**
     * Raw DT text, kept as a string and not parsed as a date.
     */
    private String fecha;
    private String lugar;
    /**
     * SGGoParser.NEGRO (0) or BLANCO (1), or -1 when the RE property is missing or empty.
     */
    private int ganador;
    /**
     * The constructor keeps the list it is given, so later changes to that list show here.
     */
    private ArrayList<SGGoMove> jugadas;

    public SGGoGame(int tamanio, String nombreEvento, String jugadorNegro, String jugadorBlanco, String fecha, String lugar, int ganador, ArrayList<SGGoMove> jugadas) {
        this.tamanio = tamanio;
        this.nombreEvento = nombreEvento;
        this.jugadorNegro = jugadorNegro;
        this.jugadorBlanco = jugadorBlanco;
        this.fecha = fecha;
        this.lugar = lugar;
        this.ganador = ganador;
        this.jugadas = jugadas;
    }

    public int getTamanio() {
        return tamanio;
    }

    public void setTamanio(int tamanio) {
        this.tamanio = tamanio;
    }

    public String getNombreEvento() {
        return nombreEvento;
    }

    public void setNombreEvento(String nombreEvento) {
        this.nombreEvento = nombreEvento;
    }

    public String getJugadorNegro() {
        return jugadorNegro;
    }

    public void setJugadorNegro(String jugadorNegro) {
        this.jugadorNegro = jugadorNegro;
    }

    public String getJugadorBlanco() {
        return jugadorBlanco;
    }

    public void setJugadorBlanco(String jugadorBlanco) {
        this.jugadorBlanco = jugadorBlanco;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public int getGanador() {
        return ganador;
    }

    public void setGanador(int ganador) {
        this.ganador = ganador;
    }

    public ArrayList<SGGoMove> getJugadas() {
        return jugadas;
    }

    public void setJugadas(ArrayList<SGGoMove> jugadas) {
        this.jugadas = jugadas;
    }

}
