package valnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Replays small games through the generator and reads the rows it writes. */
public class StatisticsGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void replay(String moves) throws Exception {
        File game = new File(tmp.getRoot(), "game.sgf");
        Files.write(game.toPath(), ("(;SZ[19]" + moves + ")").getBytes(StandardCharsets.UTF_8));
        new StatisticsGenerator(19, 1d, 1d, 1d, game.getPath(), "out");
    }

    private List<String> rows(String kind) throws Exception {
        return Files.readAllLines(new File(tmp.getRoot(), "out_" + kind + ".txt").toPath());
    }

    @Test
    public void groupWithoutLibertiesIsRemoved() throws Exception {
        // A white pair at jj-jk; black fills five of its six liberties, then the last one.
        replay(";W[jj];B[ij];W[jk];B[kj];B[ik];B[kk];B[ji];B[jl]");
        List<String> rows = rows("energies");
        String[] oneLibertyLeft = rows.get(7).split("	");
        String[] captured = rows.get(8).split("	");
        assertNotEquals("0", oneLibertyLeft[2]);
        assertEquals("0", captured[2]);
        assertNotEquals("0", captured[1]);
    }

    @Test
    public void passPlacesNoStoneAndTheGameGoesOn() throws Exception {
        replay(";B[jj];W[];B[jk];W[tt];B[kk]");
        List<String> rows = rows("energies");
        assertEquals(6, rows.size());
        assertEquals(rows.get(1).substring(2), rows.get(2).substring(2));
        assertNotEquals(rows.get(4).substring(2), rows.get(5).substring(2));
    }

    @Test
    public void ownGroupIsRemovedOnlyWhenItCapturesNothing() throws Exception {
        // Black ed takes the white stone at dd while ed has no liberty of its own. The games
        // append to the same files; the first two must end on the same board.
        replay(";B[dc];W[dd];B[cd];W[ec];B[de];W[fd];W[ee];B[ed]");
        replay(";B[dc];B[cd];B[de];W[ec];W[fd];W[ee];B[ed]");
        replay(";W[ab];W[ba];B[aa]");
        List<String> rows = rows("energies");
        assertEquals(rows.get(16).substring(2), rows.get(8).substring(2));
        assertEquals("0", rows.get(20).split("	")[1]);
    }

    @Test
    public void energyOfSmallPosition() throws Exception {
        // Black pair jj-jk (value -2, 5 liberties) touches white kj (value 1, 3 liberties) and
        // shares the liberty kk with it: coupling 1 (connection) + 1 (simple liberty) = 2 both ways.
        // Black: -0.5 * (-2 * 1 * 2) - 5 * 2 = -8; white: -0.5 * (1 * -2 * 2) - 3 * 1 = -1.
        replay(";B[jj];W[kj];B[jk]");
        assertEquals("3	-8	-1	-9", rows("energies").get(3));
        assertEquals("3	2	0	0	0	0	0	2", rows("tactics").get(3));
    }
}
