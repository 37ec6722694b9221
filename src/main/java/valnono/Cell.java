/*
 * Grid cell that stores its position, the Board it belongs to and a player value that starts at
 * 0.0.
 */
package valnono;

import java.util.Objects;
import java.util.Random;

public class Cell {

    private Integer positionX;
    private Integer positionY;
    private Board board;
    private double player;

    public Integer getPosicionX() {
        return positionX;
    }

    public void setPosicionX(Integer posicionX) {
        this.positionX = posicionX;
    }

    public Integer getPosicionY() {
        return positionY;
    }

    public void setPosicionY(Integer posicionY) {
        this.positionY = posicionY;
    }

    public Board gettablero() {
        return board;
    }

    public void settablero(Board tablero) {
        this.board = tablero;
    }

    public double getJugador() {
        return player;
    }

    public void setJugador(double jugador) {
        this.player = jugador;
    }

    public Cell(Integer posicionX, Integer posicionY, Board tablero) {
        this.positionX = posicionX;
        this.positionY = posicionY;
        this.board = tablero;
        this.player = 0.0;
    }

    /**
     * Returns a value without storing it in player. When the board's drawing mode equals
     * Board.JUEGO_GO it picks a random member of PlayerBD.JUGADORES_GO; that set holds only
     * GO_FICHA_BLANCA, so the result is 1.0. Any other mode returns 0.0, and a null board throws
     * NullPointerException.
     */
    public double generarJugadorAleatorio() {
        double nuevoJugador = 0.0;
        if (Objects.equals(board.getModoDibujo(), Board.JUEGO_GO)) {
            int size = PlayerBD.JUGADORES_GO.size();
            int itemPosition = new Random().nextInt(size);
            Integer item = PlayerBD.JUGADORES_GO.toArray(new Integer[0])[itemPosition];
            nuevoJugador = item;
        }
        return nuevoJugador;
    }
}
