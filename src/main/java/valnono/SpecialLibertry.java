/*
 * Holds one special liberty: a board point, the integer color code of the technique it is tied to,
 * and a short technique label (nombre) that the constructor derives from that code. The
 * constructor maps BoardProccesor label codes to this class's own labels, and the white and black
 * variants of each technique share one label. equals and hashCode both use color, nombre and the
 * two coordinates, so instances at the same point with the same technique match in hash-based
 * collections.
 */
package valnono;

import java.awt.Color;

//Clase estructura para representar las libertades hacia la técnica que resuelve (es su posición + la técnica que la resuelve)
public class SpecialLibertry {
	
	/**
	 * These labels are the only values the constructor assigns to nombre. A color that matches
	 * none of its cases leaves nombre null.
	 */
	public static String ETIQUETA_SIMPLE = "";
	public static String ETIQUETA_OJO = "O";
	public static String ETIQUETA_ESCALERA = "E";
	public static String ETIQUETA_RED = "N";
	public static String ETIQUETA_INVASION = "I";
	public static String ETIQUETA_REDUCCION = "R";

	private int posicionX;
	private int posicionY;
	
	//La técnica (color del vertices) al cual va unida esta libertad técnica
	private int color;
	
	//La etiqueta de la técnica
	private String nombre;
	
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
	
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public void getColorDibujo() {
	}
	public void setColorDibujo(Color colorDibujo) {
	}
	
	/**
	 * Checks color against BoardProccesor codes in order: space, eye, then the white/black pairs
	 * for ladder, net, invasion and reduction. For example, ETIQUETA_RED_NEGRA and
	 * ETIQUETA_RED_BLANCA both yield ETIQUETA_RED, so nombre never records the side; only color
	 * keeps it.
	 */
	public SpecialLibertry(int posicionX, int posicionY, int color){
		this.posicionX = posicionX;
		this.posicionY = posicionY;
		this.color = color;
		
		if(color == BoardProccesor.ETIQUETA_ESPACIO) {
			nombre = ETIQUETA_SIMPLE;
		}
		else if(color == BoardProccesor.ETIQUETA_OJO) {
			nombre = ETIQUETA_OJO;
		}
		else if(color == BoardProccesor.ETIQUETA_ESCALERA_BLANCA || color == BoardProccesor.ETIQUETA_ESCALERA_NEGRA) {
			nombre = ETIQUETA_ESCALERA;
			if(color == BoardProccesor.ETIQUETA_ESCALERA_BLANCA) {
				
			}else {
				
			}
		}
		else if(color == BoardProccesor.ETIQUETA_RED_BLANCA || color == BoardProccesor.ETIQUETA_RED_NEGRA) {
			nombre = ETIQUETA_RED;
			if(color == BoardProccesor.ETIQUETA_RED_BLANCA) {
				
			}else {
				
			}
		}
		else if(color == BoardProccesor.ETIQUETA_INVASION_BLANCA || color == BoardProccesor.ETIQUETA_INVASION_NEGRA) {
			nombre = ETIQUETA_INVASION;
			if(color == BoardProccesor.ETIQUETA_INVASION_BLANCA) {
			}else {
				
			}
		}
		else if(color == BoardProccesor.ETIQUETA_REDUCCION_BLANCA || color == BoardProccesor.ETIQUETA_REDUCCION_NEGRA) {
			nombre = ETIQUETA_REDUCCION;
			if(color == BoardProccesor.ETIQUETA_REDUCCION_BLANCA) {
			}else {
			}
		}
	}
	
	/**
	 * Mixes the same four fields that equals compares, so equal objects get equal hashes; a null
	 * nombre adds 0. Example with color 2, nombre null and point (3,4): 31+2=33, then
	 * 33*31+0=1023, then 1023*31+3=31716, then 31716*31+4=983200.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + color;
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		result = prime * result + posicionX;
		result = prime * result + posicionY;
		return result;
	}
	
	//Compara si la otra libertad es la misma que ésta
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SpecialLibertry other = (SpecialLibertry) obj;
		if (color != other.color)
			return false;
		// A null nombre equals only another null nombre, so unlabelled liberties can still compare
		// without a NullPointerException.
		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;
		if (posicionX != other.posicionX)
			return false;
		if (posicionY != other.posicionY)
			return false;
		return true;
	}
}
