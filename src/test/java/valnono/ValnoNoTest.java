/*
 * Runs ValnoNo.main in a separate JVM, with the temporary folder as its working directory, and
 * captures its combined output. The tests check the help text, and that both result files are
 * written beside the input file under the name given by -o or a time-based name. They also check
 * the messages for bad arguments or input, with the child expected to exit with 0 every time.
 */
package valnono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The command line, run in a child JVM because main ends in System.exit. */
public class ValnoNoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String... args) throws Exception {
        // Uses the current JVM's java binary and puts the location this test loaded ValnoNo from
        // on the class path.
        List<String> cmd = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                new File(ValnoNo.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),
                "valnono.ValnoNo"));
        cmd.addAll(Arrays.asList(args));
        File out = new File(tmp.getRoot(), "out.txt");
        // Merging stderr into the same file lets any message printed by the child be found in the
        // returned text.
        Process p = new ProcessBuilder(cmd).directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(out).start();
        // Even the error cases in reportsMistakes must exit with 0.
        assertEquals(0, p.waitFor());
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    private File game() throws Exception {
        File dir = tmp.newFolder("games");
        File game = new File(dir, "game.sgf");
        // The example game is copied into a games subfolder, so files written beside the input can
        // be told apart from files written in the child's working directory.
        Files.copy(Paths.get("example", "game.sgf"), game.toPath());
        return game;
    }

    @Test
    public void helpPrintsUsage() throws Exception {
        String out = run("-h");
        assertTrue(out, out.contains("Usage: java -jar ./ValnoNo.jar <options>\n-h Help\n"
                + "-i<input-file-name> (.sgf extension)\n-o<output-file-name> (no extension required)"));
    }

    @Test
    public void analysesGameBesideInput() throws Exception {
        File game = game();
        assertTrue(run("-i" + game.getPath(), "-oresult").contains("Game proccesed succesfully"));
        List<String> energies = Files.readAllLines(new File(game.getParentFile(), "result_energies.txt").toPath());
        List<String> tactics = Files.readAllLines(new File(game.getParentFile(), "result_tactics.txt").toPath());
        assertEquals("move	black_energy	white_energy	total_energy", energies.get(0));
        assertEquals("move	connection	eye	net	ladder	invasion	reduction	simple_liberty", tactics.get(0));
        // Each file holds a header line plus twelve rows, numbered from 1 in order.
        assertEquals(13, energies.size());
        assertEquals(13, tactics.size());
        for (int i = 1; i <= 12; i++) {
            assertTrue(energies.get(i).startsWith(i + "	"));
            assertTrue(tactics.get(i).startsWith(i + "	"));
        }
        // The outputs belong beside the input, so nothing may appear in the working directory.
        assertFalse(new File(tmp.getRoot(), "result_energies.txt").exists());
    }

    @Test
    public void bareOutputFlagNamesFilesByTime() throws Exception {
        File game = game();
        run("-i" + game.getPath(), "-o");
        // An eight-digit block, an underscore and a six-digit block form a prefix of 8 + 1 + 6 =
        // 15 characters.
        String[] names = game.getParentFile().list((d, n) -> n.matches("\\d{8}_\\d{6}_(energies|tactics)\\.txt"));
        Arrays.sort(names);
        assertEquals(2, names.length);
        // After sorting, energies comes before tactics, and both must share the same 15-character
        // prefix.
        assertArrayEquals(new String[] {names[0].substring(0, 15) + "_energies.txt", names[0].substring(0, 15) + "_tactics.txt"}, names);
    }

    @Test
    public void reportsMistakes() throws Exception {
        // Giving -i alone, with no -o option, is rejected.
        assertTrue(run("-ionly.sgf").contains("Files' names are mandatory"));
        assertTrue(run("-i", "-ox").contains("File's name is mandatory"));
        File empty = tmp.newFile("empty.sgf");
        // An empty input sits in the temporary folder's root, so e_energies.txt is written there,
        // holding only its header line.
        assertTrue(run("-i" + empty.getPath(), "-oe").contains("Input file must be in sgf format"));
        assertEquals(1, Files.readAllLines(new File(tmp.getRoot(), "e_energies.txt").toPath()).size());
        assertTrue(run("-i" + new File(tmp.getRoot(), "missing.sgf").getPath(), "-om").contains("Input file must be in sgf format"));
        // A missing input gives the same message, but no output file is created.
        assertFalse(new File(tmp.getRoot(), "m_energies.txt").exists());
    }
}
