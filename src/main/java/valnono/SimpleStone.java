/*
 * Stone with a grid position, a BoardProccesor label in color, and an AWT colour used for drawing.
 */
package valnono;

import java.awt.Color;

public class SimpleStone {

    private int posicionX;
    private int posicionY;
    private int color;
    private Color colorDibujo;

    public Color getColorDibujo() {
        return colorDibujo;
    }

    public void setColorDibujo(Color colorDibujo) {
        this.colorDibujo = colorDibujo;
    }

    public int getPosicionX() {
        return posicionX;
    }

    public void setPosicionX(int posicionX) {
        this.posicionX = posicionX;
    }

    public int getPosicionY() {
        return posicionY;
    }

    public void setPosicionY(int posicionY) {
        this.posicionY = posicionY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public SimpleStone(int posicionX, int posicionY, int color) {
        this.posicionX = posicionX;
        this.posicionY = posicionY;
        this.color = color;

        // colorDibujo is set only here: WHITE for ETIQUETA_BLANCO, BLACK for any other label;
        // setColor leaves it unchanged, so setColorDibujo must be called to keep the two matching.
        if (color == BoardProccesor.ETIQUETA_BLANCO) {
            colorDibujo = Color.WHITE;
        } else {
            colorDibujo = Color.BLACK;
        }
    }
}
