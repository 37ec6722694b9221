/*
 * Builds a board holding a ladder, a net, an eye and an L-shaped group, reads it with
 * BoardProccesor, and turns the groups and special liberties into a graph with CFG.generarCFG.
 * nodo finds the node holding a given stone, and peso sums the weights of edges of one tactic
 * between two nodes. The tests check each node's liberty count and colour, and the signed edge
 * weights between groups that touch or share liberties.
 */
package valnono;

import static org.junit.Assert.assertEquals;
import static valnono.BoardProccesorTest.B;
import static valnono.BoardProccesorTest.W;
import static valnono.BoardProccesorTest.poner;

import org.junit.Before;
import org.junit.Test;

public class CFGTest {

    private CFG cfg;

    @Before
    public void construir() {
        int[][] tablero = new int[19][19];
        poner(tablero, W, 9, 9);                          // ladder: one liberty, at (9,10)
        poner(tablero, B, 8, 9, 10, 9, 9, 8);
        poner(tablero, B, 3, 3);                          // net: two liberties
        poner(tablero, W, 2, 3, 4, 3);
        poner(tablero, B, 15, 14, 14, 15, 16, 15, 15, 16); // eye at (15,15)
        poner(tablero, B, 3, 10, 4, 10, 4, 11);           // an L whose inner corner (3,11) counts once
        BoardProccesor procesador = new BoardProccesor(tablero, 19);
        procesador.leerGrafo();
        cfg = CFG.generarCFG(procesador.getPiedrasCompuestas(), procesador.getLibertadesEspeciales());
    }

    private CFGNode nodo(int x, int y) {
        for (CFGNode nodo : cfg.getNodos()) {
            // contains matches a new Point through Point.equals, which compares coordinates only.
            if (nodo.getUbicacionPiedras().contains(new Point(x, y))) {
                return nodo;
            }
        }
        // Throwing here makes a lookup for a point with no stone fail the test at once.
        throw new AssertionError("no group at " + x + "," + y);
    }

    private double peso(CFGNode desde, CFGNode hasta, Tactic tactica) {
        // Several edges may link the same pair with the same tactic, so their weights are added;
        // no such edge gives 0.
        double peso = 0;
        for (CFGEdge arista : desde.getAristas()) {
            // Nodes are compared by reference, which works because nodo returns objects taken from
            // the same graph.
            if (arista.getDestino() == hasta && arista.getTactica() == tactica) {
                peso += arista.getPeso();
            }
        }
        return peso;
    }

    @Test
    public void libertiesAndEdgesBetweenTouchingGroups() {
        assertEquals(1, nodo(9, 9).getLibertades());
        assertEquals(2, nodo(3, 3).getLibertades());
        // The white stone at (2,3) touches the black stone at (3,3), so only 3 of its 4 neighbours
        // are free.
        assertEquals(3, nodo(2, 3).getLibertades());
        assertEquals(4, nodo(15, 14).getLibertades());
        // The three stones have eight adjacent empty points, but (3,11) touches two of them, so
        // the set holds 7.
        assertEquals(7, nodo(3, 10).getLibertades());
        assertEquals(CFGNode.COLOR_BLANCO, nodo(9, 9).getColor());
        assertEquals(CFGNode.COLOR_NEGRO, nodo(8, 9).getColor());

        // The ladder weight carries opposite signs in the two directions: -8 from the black
        // attacker to the white stone, and +8 back. The connection edge exists only from white to
        // black.
        assertEquals(-8, peso(nodo(8, 9), nodo(9, 9), Tactic.ESCALERA), 0);
        assertEquals(8, peso(nodo(9, 9), nodo(8, 9), Tactic.ESCALERA), 0);
        assertEquals(1, peso(nodo(9, 9), nodo(8, 9), Tactic.CONEXION), 0);
        assertEquals(0, peso(nodo(8, 9), nodo(9, 9), Tactic.CONEXION), 0);

        // The net follows the same pattern with magnitude 6: negative from the white attacker, and
        // positive from the black stone toward it.
        assertEquals(-6, peso(nodo(2, 3), nodo(3, 3), Tactic.RED), 0);
        assertEquals(6, peso(nodo(3, 3), nodo(2, 3), Tactic.RED), 0);
        assertEquals(1, peso(nodo(3, 3), nodo(2, 3), Tactic.CONEXION), 0);
    }

    @Test
    public void edgesThroughSharedLiberties() {
        // All four eye stones share the point (15,15), so each of them links to the others with an
        // eye weight of 4.
        assertEquals(4, peso(nodo(15, 14), nodo(14, 15), Tactic.OJO), 0);
        assertEquals(4, peso(nodo(15, 14), nodo(15, 16), Tactic.OJO), 0);
        assertEquals(1, peso(nodo(15, 14), nodo(14, 15), Tactic.LIBERTAD_SIMPLE), 0);
        // (15,14) and (15,16) share only the eye point, so no simple-liberty edge joins them.
        // (14,15) also shares (14,14) with (15,14).
        assertEquals(0, peso(nodo(15, 14), nodo(15, 16), Tactic.LIBERTAD_SIMPLE), 0);
        assertEquals(1, peso(nodo(8, 9), nodo(9, 8), Tactic.LIBERTAD_SIMPLE), 0);
        // The only point between the two white stones is (3,3), which is taken, so they share no
        // liberty.
        assertEquals(0, peso(nodo(2, 3), nodo(4, 3), Tactic.LIBERTAD_SIMPLE), 0);
    }
}
