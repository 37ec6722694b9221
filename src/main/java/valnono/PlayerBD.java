/*
 * Integer codes for Go cell states; JUGADORES_GO is built from GO_SET_VALUES, which holds only
 * GO_FICHA_BLANCA, so the set's one member is 1.
 */
package valnono;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PlayerBD {

    public static final Integer GO_FICHA_NEGRA = 2;
    public static final Integer GO_FICHA_BLANCA = 1;
    public static final Integer GO_FICHA_VACIA = 0;
    public static final Integer GO_FICHA_NEGRA_SIGUIENTE = -1;
    public static final Integer GO_FICHA_BLANCA_SIGUIENTE = -2;
    public static final Integer[] GO_SET_VALUES = {GO_FICHA_BLANCA};
    public static final Set<Integer> JUGADORES_GO = new HashSet<Integer>(Arrays.asList(GO_SET_VALUES));
}
