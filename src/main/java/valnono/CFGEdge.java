/*
 * Holds one immutable directed edge of the CFG graph: its target node, weight and Tactic; the
 * source is whichever node's edge list holds it.
 */
package valnono;

public class CFGEdge {

    private final CFGNode destino;
    private final double peso;
    private final Tactic tactica;

    public Tactic getTactica() {
        return tactica;
    }

    public CFGNode getDestino() {
        return destino;
    }

    public double getPeso() {
        return peso;
    }

    public CFGEdge(CFGNode destino, double peso, Tactic tactica) {
        this.destino = destino;
        this.peso = peso;
        this.tactica = tactica;
    }

}
