/*
 * Writes SGF text to a temporary file and parses it with SGGoParser.getJuegoGo. The tests check
 * the header properties, the winner taken from RE, and the moves converted from letter
 * coordinates. A missing file must give null.
 */
package valnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SGGoParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SGGoGame parse(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return SGGoParser.getJuegoGo(f.getPath());
    }

    @Test
    public void readsHeaderAndMoves() throws Exception {
        // 'd' and 'p' become 3 and 15, counting from 'a' as 0, and "ab" becomes (0,1). The
        // one-letter value "z" is the malformed move.
        SGGoGame juego = parse("(;GM[1]SZ[19]EV[Cup]PB[Ana]PW[Luis]\nDT[2026-01-02]PC[Lima]RE[W+2.5]\n;B[dp];W[ab];B[z])");
        assertEquals(19, juego.getTamanio());
        assertEquals("Cup", juego.getNombreEvento());
        assertEquals("Ana", juego.getJugadorNegro());
        assertEquals("Luis", juego.getJugadorBlanco());
        assertEquals("2026-01-02", juego.getFecha());
        assertEquals("Lima", juego.getLugar());
        // A result starting with W is read as the BLANCO constant.
        assertEquals(SGGoParser.BLANCO, juego.getGanador());
        assertEquals(3, juego.getJugadas().size());
        SGGoMove b = juego.getJugadas().get(0);
        SGGoMove w = juego.getJugadas().get(1);
        SGGoMove malformed = juego.getJugadas().get(2);
        assertEquals("3,15," + SGGoParser.NEGRO, b.getX() + "," + b.getY() + "," + b.getColor());
        assertEquals("0,1," + SGGoParser.BLANCO, w.getX() + "," + w.getY() + "," + w.getColor());
        assertEquals("-1,-1", malformed.getX() + "," + malformed.getY());

        // A result starting with B, as in a resignation, is read as NEGRO.
        assertEquals(SGGoParser.NEGRO, parse("(;SZ[19]RE[B+R];B[aa])").getGanador());
    }

    @Test
    public void missingFileGivesNull() {
        // A file that does not exist yields null rather than an exception.
        assertNull(SGGoParser.getJuegoGo(new File(tmp.getRoot(), "missing.sgf").getPath()));
    }
}
