package valnono;

/**
 * One move of a game record. color is SGGoParser.NEGRO or SGGoParser.BLANCO; x and y count from
 * 0, and a malformed value gives (-1,-1).
 */
public class SGGoMove {

    private int x;
    private int y;
    private int color;

    public SGGoMove(int x, int y, int color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getColor() {
        return color;
    }

}
