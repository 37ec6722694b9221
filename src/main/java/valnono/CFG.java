/*
 * Builds a weighted, directed graph with one node per stone group and returns it as a CFG.
 * generarCFG first makes the nodes, counting for each group the special liberties beside it. It
 * then adds edges in two passes: one between groups whose stones touch, weighted by the
 * neighbour's liberty count, and one between groups that share a special liberty, weighted by that
 * liberty's label. The nodes list is the only state, and IsingMatrix later reads it by position.
 */
package valnono;

import java.util.ArrayList;
import java.util.HashSet;

public class CFG {

    /**
     * Edge weights read by generarCFG on each call; they are public and not final, so changing one
     * alters every graph built afterwards.
     */
    public static double VALOR_CONEXION = 1d;
    public static double VALOR_OJO = 4d;
    public static double VALOR_RED = 6d;
    public static double VALOR_ESCALERA = 8d;
    public static double VALOR_INVASION = 4d;
    public static double VALOR_REDUCCION = 2d;
    public static double VALOR_LIBERTAD_SIMPLE = 1d;
    private ArrayList<CFGNode> nodos = new ArrayList<>();

    public ArrayList<CFGNode> getNodos() {
        return nodos;
    }

    public void setNodos(ArrayList<CFGNode> nodos) {
        this.nodos = nodos;
    }

    public CFG(ArrayList<CFGNode> nodos) {
        this.nodos = nodos;
    }

    /**
     * Each inner list must hold at least one stone, since its first stone fixes the node's colour;
     * an empty outer list gives a graph with no nodes. Node ids run 0, 1, 2 in list order, so a
     * node's id equals its index in nodos, which IsingMatrix.actualizar depends on.
     */
    public static CFG generarCFG(ArrayList<ArrayList<SimpleStone>> piedrasCompuestas, ArrayList<SpecialLibertry> libertadesEspeciales) {
        ArrayList<CFGNode> nodos = new ArrayList<>();
        int id = 0;
        for (ArrayList<SimpleStone> piedraCompuesta : piedrasCompuestas) {
            int tamanio = piedraCompuesta.size();
            int color = CFGNode.COLOR_BLANCO;
            // Any label other than BoardProccesor.ETIQUETA_NEGRO on the first stone makes the node
            // white.
            if (piedraCompuesta.get(0).getColor() == BoardProccesor.ETIQUETA_NEGRO) {
                color = CFGNode.COLOR_NEGRO;
            }
            // ojos is passed as 0 for every node built here.
            int ojos = 0;
            ArrayList<Point> puntos = new ArrayList<>();
            for (SimpleStone piedra : piedraCompuesta) {
                puntos.add(new Point(piedra.getPosicionX(), piedra.getPosicionY()));
            }
            // The count covers only special liberties orthogonally adjacent to some stone of the
            // group; whether a liberty touching two stones counts once depends on how Point
            // defines equality.
            HashSet<Point> libertades = new HashSet<>();

            for (SimpleStone piedra : piedraCompuesta) {
                for (SpecialLibertry libertad : libertadesEspeciales) {
                    if ((piedra.getPosicionX() + 1 == libertad.getPosicionX() && piedra.getPosicionY() == libertad.getPosicionY())
                            || (piedra.getPosicionX() - 1 == libertad.getPosicionX() && piedra.getPosicionY() == libertad.getPosicionY())
                            || (piedra.getPosicionX() == libertad.getPosicionX() && piedra.getPosicionY() + 1 == libertad.getPosicionY())
                            || (piedra.getPosicionX() == libertad.getPosicionX() && piedra.getPosicionY() - 1 == libertad.getPosicionY())) {
                        libertades.add(new Point(libertad.getPosicionX(), libertad.getPosicionY()));
                    }
                }
            }
            int noLibertades = libertades.size();
            nodos.add(new CFGNode(noLibertades, tamanio, ojos, color, puntos, id));
            id++;

        }

        //Generar aristas entre nodos adyacentes
        for (CFGNode nodo1 : nodos) {
            // Every ordered pair is visited, so two touching groups are examined twice, once from
            // each side, and each visit can add edges.
            for (CFGNode nodo2 : nodos) {
                if (nodo1.getId() != nodo2.getId()) {
                    boolean estanConectados = false;
                    // The labelled block lets the first touching pair of stones leave both point
                    // loops at once.
                    encontrarConexion:
                    {
                        for (Point punto1 : nodo1.getUbicacionPiedras()) {
                            for (Point punto2 : nodo2.getUbicacionPiedras()) {
                                if ((punto1.getX() + 1 == punto2.getX() && punto1.getY() == punto2.getY())
                                        || (punto1.getX() - 1 == punto2.getX() && punto1.getY() == punto2.getY())
                                        || (punto1.getX() == punto2.getX() && punto1.getY() + 1 == punto2.getY())
                                        || (punto1.getX() == punto2.getX() && punto1.getY() - 1 == punto2.getY())) {
                                    estanConectados = true;
                                    break encontrarConexion;
                                }
                            }
                        }
                    }

                    if (estanConectados) {
                        // The neighbour's liberties choose the edges: with 2, RED edges of -6
                        // towards it and +6 back; with 1, ESCALERA edges of -8 and +8; otherwise
                        // one CONEXION edge of +1 from nodo1. Example: A has 3 liberties and B has
                        // 2; visiting (A,B) adds A to B at -6 and B to A at +6, then visiting
                        // (B,A) adds B to A at +1, so B ends with two edges to A.
                        if (nodo2.getLibertades() == 2 || nodo2.getLibertades() == 1) {
                            if (nodo2.getLibertades() == 2) {
                                nodo1.agregarAristas(new CFGEdge(nodo2, -VALOR_RED, Tactic.RED));
                                nodo2.agregarAristas(new CFGEdge(nodo1, VALOR_RED, Tactic.RED));
                            } else {
                                nodo1.agregarAristas(new CFGEdge(nodo2, -VALOR_ESCALERA, Tactic.ESCALERA));
                                nodo2.agregarAristas(new CFGEdge(nodo1, VALOR_ESCALERA, Tactic.ESCALERA));
                            }
                        } else {
                            nodo1.agregarAristas(new CFGEdge(nodo2, VALOR_CONEXION, Tactic.CONEXION));
                        }

                    }
                }
            }
        }

        //Generar aristas que conectan nodos cercanos a libertades especiales
        for (CFGNode nodo1 : nodos) {
            // recorridas stops a special liberty from being handled twice for the same node when
            // several of its stones touch it; it starts empty for every node.
            ArrayList<SpecialLibertry> recorridas = new ArrayList<>();
            for (Point punto1 : nodo1.getUbicacionPiedras()) {
                for (SpecialLibertry libertad : libertadesEspeciales) {

                    if ((punto1.getX() + 1 == libertad.getPosicionX() && punto1.getY() == libertad.getPosicionY())
                            || (punto1.getX() - 1 == libertad.getPosicionX() && punto1.getY() == libertad.getPosicionY())
                            || (punto1.getX() == libertad.getPosicionX() && punto1.getY() + 1 == libertad.getPosicionY())
                            || (punto1.getX() == libertad.getPosicionX() && punto1.getY() - 1 == libertad.getPosicionY())) {
                        if (!recorridas.contains(libertad)) {
                            recorridas.add(libertad);

                            int color = libertad.getColor();
                            // The liberty's label picks weight and tactic; a label matching no
                            // branch keeps CONEXION with weight 1, and the ESPACIO, ESCALERA and
                            // RED labels all map to LIBERTAD_SIMPLE with weight 1.
                            double peso = VALOR_CONEXION;
                            Tactic tactica = Tactic.CONEXION;
                            if (color == BoardProccesor.ETIQUETA_ESPACIO) {
                                peso = VALOR_LIBERTAD_SIMPLE;
                                tactica = Tactic.LIBERTAD_SIMPLE;
                            } else if (color == BoardProccesor.ETIQUETA_OJO) {
                                peso = VALOR_OJO;
                                tactica = Tactic.OJO;
                            } else if (color == BoardProccesor.ETIQUETA_ESCALERA_BLANCA
                                    || color == BoardProccesor.ETIQUETA_ESCALERA_NEGRA) {
                                peso = VALOR_LIBERTAD_SIMPLE;
                                tactica = Tactic.LIBERTAD_SIMPLE;
                            } else if (color == BoardProccesor.ETIQUETA_RED_BLANCA
                                    || color == BoardProccesor.ETIQUETA_RED_NEGRA) {
                                peso = VALOR_LIBERTAD_SIMPLE;
                                tactica = Tactic.LIBERTAD_SIMPLE;
                            } else if (color == BoardProccesor.ETIQUETA_INVASION_BLANCA
                                    || color == BoardProccesor.ETIQUETA_INVASION_NEGRA) {
                                peso = VALOR_INVASION;
                                tactica = Tactic.INVASION;
                            } else if (color == BoardProccesor.ETIQUETA_REDUCCION_BLANCA
                                    || color == BoardProccesor.ETIQUETA_REDUCCION_NEGRA) {
                                peso = VALOR_REDUCCION;
                                tactica = Tactic.REDUCCION;
                            }

                            // Only nodo1 gets an edge here to each other group touching the same
                            // liberty; the mirror edge is added when that group is nodo1. Example:
                            // an ETIQUETA_OJO liberty beside groups A and B yields A to B and B to
                            // A, each OJO with weight 4.
                            for (CFGNode nodo2 : nodos) {
                                if (nodo1.getId() != nodo2.getId()) {
                                    // Colour is not checked, so groups of either colour touching
                                    // the liberty are linked.
                                    boolean estanRelacionados = false;
                                    buscarRelacion:
                                    {
                                        for (Point punto2 : nodo2.getUbicacionPiedras()) {
                                            if ((punto2.getX() + 1 == libertad.getPosicionX() && punto2.getY() == libertad.getPosicionY())
                                                    || (punto2.getX() - 1 == libertad.getPosicionX() && punto2.getY() == libertad.getPosicionY())
                                                    || (punto2.getX() == libertad.getPosicionX() && punto2.getY() + 1 == libertad.getPosicionY())
                                                    || (punto2.getX() == libertad.getPosicionX() && punto2.getY() - 1 == libertad.getPosicionY())) {
                                                estanRelacionados = true;
                                                break buscarRelacion;
                                            }
                                        }
                                    }
                                    if (estanRelacionados) {
                                        nodo1.agregarAristas(new CFGEdge(nodo2, peso, tactica));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The returned CFG wraps the same list built here.
        return new CFG(nodos);
    }
}
