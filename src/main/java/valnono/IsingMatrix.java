/*
 * Square matrix of pairwise values taken from a CFG's edges.
 */
package valnono;

public class IsingMatrix {

    private double[][] fields;

    /**
     * Rebuilds fields as n by n for n nodes; cell [x][y] sums the weights of every edge from node
     * x whose target id is y, so a RED +6 and a CONEXION +1 give 7, and the diagonal stays 0.
     */
    public void actualizar(CFG cfg) {
        int tamanio = cfg.getNodos().size();
        fields = new double[tamanio][tamanio];
        double valor;
        for (int x = 0; x < tamanio; x++) {
            for (int y = 0; y < tamanio; y++) {
                valor = 0d;
                if (x != y) {
                    CFGNode nodo = cfg.getNodos().get(x);                    
                    for (CFGEdge arista : nodo.getAristas()) {
                        if (arista.getDestino().getId() == y) {
                            valor += arista.getPeso();
                        }
                    }
                }
                fields[x][y] = valor;
            }
        }
    }

    public double getValor(int x, int y) {
        return fields[x][y];
    }

    public IsingMatrix(Integer ancho, Integer alto) {

    }
}
