/*
 * Reads an SGF game file into an SGGoGame. getJuegoGo joins the file's lines, scans the text for
 * key[value] pairs with a regular expression, and fills the game fields from the keys it knows;
 * other keys are skipped.
 */
package valnono;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SGGoParser {

    public static int NEGRO = 0;
    public static int BLANCO = 1;

    /**
     * Returns null if the file cannot be read or any step throws outside the inner catches, such
     * as a non-numeric SZ value.
     */
    public static SGGoGame getJuegoGo(String file) {
        try {
            String contenido = "";
            BufferedReader br = new BufferedReader(new FileReader(file));
            String linea = "";
            while ((linea = br.readLine()) != null) {
                // Lines are joined with no separator, so a value spread over two lines loses its
                // line break.
                contenido += linea;
            }
            br.close();

            // Group 1 is all text since the previous match up to the next '[', group 2 the text up
            // to the first ']'. For "AB[aa][bb]" the second value gets an empty key, which no case
            // matches.
            Pattern pattern = Pattern.compile("(.*?)\\[(.*?)\\]");
            Matcher matcher = pattern.matcher(contenido);

            String clave;
            String valor;
            int tamanio = 0;
            String nombreEvento = "";
            String jugadorNegro = "";
            String jugadorBlanco = "";
            String fecha = "";
            String lugar = "";
            int x;
            int y;
            int ganador = -1;
            ArrayList<SGGoMove> jugadas = new ArrayList<>();

            while (matcher.find()) {
                clave = matcher.group(1);
                valor = matcher.group(2);
                // Stripping ';', '(' and spaces turns ";B" or "(;SZ" into bare keys.
                clave = clave.replace(";", "");
                clave = clave.replace("(", "");
                clave = clave.replace(" ", "");
                switch (clave) {
                    case "SZ":
                        tamanio = Integer.parseInt(valor);
                        break;
                    case "EV":
                        nombreEvento = valor;
                        break;
                    case "PB":
                        jugadorNegro = valor;
                        break;
                    case "PW":
                        jugadorBlanco = valor;
                        break;
                    case "DT":
                        fecha = valor;
                        break;
                    case "PC":
                        lugar = valor;
                        break;
                    case "RE":
                        try {
                            // A value starting with 'W' sets BLANCO, any other first character
                            // NEGRO; an empty value makes charAt throw, leaving -1.
                            if (valor.charAt(0) == 'W') {
                                ganador = BLANCO;
                            } else {
                                ganador = NEGRO;
                            }
                        } catch (Exception e) {
                            ganador = -1;
                        }
                        break;
                    case "B":
                        try {
                            // Coordinates are letter offsets from 'a': "pd" gives x 15, y 3. A
                            // value under two characters, such as "B[]", throws and records the
                            // move at -1, -1.
                            x = valor.charAt(0) - 'a';
                            y = valor.charAt(1) - 'a';
                        } catch (Exception e) {
                            x = -1;
                            y = -1;
                        }
                        jugadas.add(new SGGoMove(x, y, NEGRO));
                        break;
                    case "W":
                        try {
                            x = valor.charAt(0) - 'a';
                            y = valor.charAt(1) - 'a';
                        } catch (Exception e) {
                            x = -1;
                            y = -1;
                        }
                        jugadas.add(new SGGoMove(x, y, BLANCO));
                        break;
                }
            }

            return new SGGoGame(tamanio, nombreEvento, jugadorNegro, jugadorBlanco, fecha, lugar, ganador, jugadas);
        } catch (Exception e) {
            return null;
        }
    }

}
