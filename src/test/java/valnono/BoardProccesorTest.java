/*
 * Builds a 19 by 19 board from lists of stone coordinates, runs BoardProccesor.leerGrafo on it,
 * and then reads back two results. getPiedrasCompuestas is checked for how stones join into
 * groups. getLibertadesEspeciales is checked, through etiqueta, for the label put on each empty
 * point. B and W are shared with CFGTest through static imports.
 */
package valnono;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class BoardProccesorTest {

    static final int B = BoardProccesor.ETIQUETA_NEGRO;
    static final int W = BoardProccesor.ETIQUETA_BLANCO;

    /** Puts stones of one colour at the (x, y) pairs given; the board is indexed [y][x]. */
    static void poner(int[][] tablero, int color, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // xy holds (x, y) pairs, so xy[i + 1] picks the row. An odd-length list throws at the
            // last x because it has no matching y.
            tablero[xy[i + 1]][xy[i]] = color;
        }
    }

    /**
     * Searches the special liberties one by one and returns the first label found at (x, y). A
     * point with no entry gives ETIQUETA_NULO.
     */
    private static int etiqueta(BoardProccesor procesador, int x, int y) {
        for (SpecialLibertry libertad : procesador.getLibertadesEspeciales()) {
            if (libertad.getPosicionX() == x && libertad.getPosicionY() == y) {
                return libertad.getColor();
            }
        }
        return BoardProccesor.ETIQUETA_NULO;
    }

    @Test
    public void readsGroupsEyesLaddersAndNets() {
        // Every cell starts at 0, so any point not passed to poner stays at that value.
        int[][] tablero = new int[19][19];
        poner(tablero, B, 1, 0, 0, 1);                    // eye in the corner (0,0)
        poner(tablero, W, 8, 0, 10, 0, 9, 1);             // eye on the edge (9,0)
        poner(tablero, B, 9, 8, 8, 9, 10, 9, 9, 10);      // eye in the open (9,9)
        poner(tablero, W, 15, 15);                        // one liberty left, at (15,16)
        poner(tablero, B, 14, 15, 16, 15, 15, 14);
        poner(tablero, B, 3, 15);                         // two liberties left, (3,14) and (3,16)
        poner(tablero, W, 2, 15, 4, 15);
        poner(tablero, W, 15, 3, 16, 3);                  // one group of two stones
        BoardProccesor procesador = new BoardProccesor(tablero, 19);
        // Grouping and labelling happen in this call, and the getters are read only after it.
        procesador.leerGrafo();

        // Diagonal neighbours stay apart: 16 single stones and the pair.
        ArrayList<ArrayList<SimpleStone>> grupos = procesador.getPiedrasCompuestas();
        // There are ten black stones and eight white ones, which makes 18. Only the white pair at
        // (15,3) and (16,3) touches orthogonally, so 18 - 1 = 17 groups.
        assertEquals(17, grupos.size());
        int pares = 0;
        for (ArrayList<SimpleStone> grupo : grupos) {
            if (grupo.size() == 2) {
                pares++;
                assertEquals(W, grupo.get(0).getColor());
                assertEquals(W, grupo.get(1).getColor());
                assertEquals(3, grupo.get(0).getPosicionY());
                // 15 + 16 = 31 checks that both x positions are present, whatever order the pair
                // is stored in.
                assertEquals(31, grupo.get(0).getPosicionX() + grupo.get(1).getPosicionX());
            }
        }
        assertEquals(1, pares);

        assertEquals(BoardProccesor.ETIQUETA_OJO, etiqueta(procesador, 0, 0));
        assertEquals(BoardProccesor.ETIQUETA_OJO, etiqueta(procesador, 9, 0));
        assertEquals(BoardProccesor.ETIQUETA_OJO, etiqueta(procesador, 9, 9));
        // The white stone at (15,15) has only (15,16) left, and that point is labelled as a black
        // ladder.
        assertEquals(BoardProccesor.ETIQUETA_ESCALERA_NEGRA, etiqueta(procesador, 15, 16));
        // The black stone at (3,15) sits between two white stones, and both of its remaining
        // liberties are labelled as a white net.
        assertEquals(BoardProccesor.ETIQUETA_RED_BLANCA, etiqueta(procesador, 3, 14));
        assertEquals(BoardProccesor.ETIQUETA_RED_BLANCA, etiqueta(procesador, 3, 16));
        // (14,14) touches two black stones but also has open neighbours, so it is expected to
        // carry the plain space label.
        assertEquals(BoardProccesor.ETIQUETA_ESPACIO, etiqueta(procesador, 14, 14));
    }
}
