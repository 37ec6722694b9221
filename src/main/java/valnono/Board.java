/*
 * Holds a grid of Cell objects, ancho columns by alto rows, created in the constructor with each
 * cell given its coordinates and a reference back to this board. Cells are stored as
 * casillas[x][y], while getPattern and imprimirTablero walk row by row. The modo dibujo accessors
 * read and write the juego field.
 */
package valnono;

import java.util.ArrayList;

public class Board {
	private static final long serialVersionUID = 1L;
	
	public static final Integer JUEGO_GO = 2;
	public static final Integer TAMANO_CASILLA = 38;
	public static final Integer TAMANO_CONTROL = 90;
	public static final Integer TAMANO_MARGEN = 15;
	public static final Integer NUMERO_ESTRATEGIAS = 3;
	
	private Integer ancho;
	private Integer alto;
        
	private Integer juego;
	private Cell[][] casillas;
        private PlayerBD jugadorBD = new PlayerBD();

        public Integer getAncho() {
                return ancho;
        }

        public void setAncho(Integer ancho) {
                this.ancho = ancho;
        }

        public Integer getAlto() {
                return alto;
        }

        public void setAlto(Integer alto) {
                this.alto = alto;
        }

        public Integer getModoDibujo() {
                return juego;
        }

        public void setModoDibujo(Integer modoDibujo) {
                this.juego = modoDibujo;
        }

        /**
         * ancho and alto must be non-null and non-negative; a null is unboxed for the array size
         * and fails there.
         */
        public Board(Integer ancho, Integer alto, Integer modoDibujo) {
            // Especificar el tamaño del tablero (alto y ancho)
            this.ancho = ancho;
            this.alto = alto;
            this.juego = modoDibujo;
            casillas = new Cell[ancho][alto];
            for (int x=0;x<ancho;x++)
                    for (int y=0; y<alto;y++)
                            casillas[x][y]=new Cell(x, y, this);
        }

   
    public Cell[][] getCasillas() {
		return casillas;
	}

	/**
	 * ancho and alto are not changed here, and getPattern and imprimirTablero still loop over
	 * them, so a new grid must have matching dimensions.
	 */
	public void setCasillas(Cell[][] casillas) {
		this.casillas = casillas;
	}

    public PlayerBD getJugadorBD() {
        return jugadorBD;
    }

    public void setJugadorBD(PlayerBD jugadorBD) {
        this.jugadorBD = jugadorBD;
    }
    
    /**
     * The board is flattened row-major, so cell (x,y) lands at index y*ancho + x; with ancho 3,
     * cell (2,1) is element 5.
     */
    public ArrayList<Integer> getPattern () {
        ArrayList<Integer> pattern = new ArrayList<>();
        // Recorre el tablero fila por fila
        for (int y=0; y<alto;y++) {
            for (int x=0;x<ancho;x++) {
                pattern.add((int) casillas[x][y].getJugador());
            }
        }
        return pattern;
    }     
    
    /**
     * There is no bounds check, so x outside 0..ancho-1 or y outside 0..alto-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Cell getCasilla (int x, int y) {
         return casillas[x][y];
    }
  
    // Imprime el tablero en consola: B blanco, N negro, * vacio
    public void imprimirTablero() {
        System.out.println("---------------------------------------");
        for (int y=0; y<getAlto(); y++) {
            String fila = "|";
            for (int x=0; x<getAncho(); x++) {
                // Any value other than a white or black stone prints as an empty point.
                if (getCasilla(x,y).getJugador() == PlayerBD.GO_FICHA_BLANCA) {
                    fila += "B|";
                } else if (getCasilla(x,y).getJugador() == PlayerBD.GO_FICHA_NEGRA) {
                    fila += "N|";
                } else {
                    fila += "*|";
                }
            }
            System.out.println(fila);
        }
        System.out.println("---------------------------------------");
    }

}
