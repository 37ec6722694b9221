package valnono;

//Enum de las posibles técnicas para los vertices
public enum Tactic{
	/**
	 * The declaration order matches the column order of the _tactics file header.
	 */
	CONEXION, // 0
	OJO, // 1
	RED, // 2
	ESCALERA, // 3
	INVASION, // 4
	REDUCCION, // 5
	LIBERTAD_SIMPLE; // 6
}
