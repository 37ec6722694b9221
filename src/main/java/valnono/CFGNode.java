/*
 * Node of the CFG graph for one stone group: its liberty count, size, colour code and stone
 * positions, plus the outgoing CFGEdges added by CFG.generarCFG. previo and distanciaMinima carry
 * per-node state for a distance search, and compareTo orders nodes by distanciaMinima so they can
 * be sorted or queued by it.
 */
package valnono;

import java.util.ArrayList;

public class CFGNode implements Comparable<CFGNode> {
    
    /**
     * Colour codes stored in color; generarCFG sets COLOR_NEGRO for black groups and COLOR_BLANCO
     * for all others.
     */
    public static int COLOR_NEGRO = -1;
    public static int COLOR_BLANCO = 1;
    
    private int id;
    private int libertades;
    private int tamanio;
    private int ojos;
    private int color;
    private ArrayList<Point> ubicacionPiedras;
    private CFGNode previo;
    /**
     * Starts at positive infinity so an unreached node sorts after every node given a finite
     * distance.
     */
    private double distanciaMinima = Double.POSITIVE_INFINITY;
    private ArrayList<CFGEdge> aristas = new ArrayList<>();
    
    public int getLibertades() {
        return libertades;
    }
    
    public void setLibertades(int libertades) {
        this.libertades = libertades;
    }
    
    public int getTamanio() {
        return tamanio;
    }
    
    public void setTamanio(int tamanio) {
        this.tamanio = tamanio;
    }
    
    public int getOjos() {
        return ojos;
    }
    
    public void setOjos(int ojos) {
        this.ojos = ojos;
    }
    
    public int getColor() {
        return color;
    }
    
    public void setColor(int color) {
        this.color = color;
    }
    
    public CFGNode getPrevio() {
        return previo;
    }
    
    public void setPrevio(CFGNode previo) {
        this.previo = previo;
    }
    
    public double getDistanciaMinima() {
        return distanciaMinima;
    }
    
    public void setDistanciaMinima(double distanciaMinima) {
        this.distanciaMinima = distanciaMinima;
    }
    
    public ArrayList<CFGEdge> getAristas() {
        return aristas;
    }
    
    public void setAristas(ArrayList<CFGEdge> aristas) {
        this.aristas = aristas;
    }
    
    @Override
    public int compareTo(CFGNode nodoCFG) {
        return Double.compare(this.distanciaMinima, nodoCFG.distanciaMinima);
    }
    
    /**
     * Appends in argument order and keeps duplicates, so two edges to the same target both stay
     * and IsingMatrix sums their weights.
     */
    public void agregarAristas(CFGEdge... aristas) {
        for (CFGEdge arista : aristas) {
            this.aristas.add(arista);
        }
    }
    
    public ArrayList<Point> getUbicacionPiedras() {
        return ubicacionPiedras;
    }
    
    public void setUbicacionPiedras(ArrayList<Point> ubicacionPiedras) {
        this.ubicacionPiedras = ubicacionPiedras;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public CFGNode(int libertades, int tamanio, int ojos, int color, ArrayList<Point> ubicacionPiedras, int id) {
        this.id = id;
        this.libertades = libertades;
        this.tamanio = tamanio;
        this.ojos = ojos;
        this.color = color;
        this.ubicacionPiedras = ubicacionPiedras;
    }
    
}
