/*
 * Uses JUnit 4 to check that each way of reaching Function8 on Out leaves a Function8.png in the
 * working directory that starts with the PNG signature: the static main, the three call forms, a
 * directory constructor, custom component options and an RMI export. Every test shares the one
 * file sPng. The @Before hook deletes it, and assertPngWritten deletes it again after checking, so
 * each later call must write it afresh. The failure paths expect MWException: too many inputs, a
 * directory without Graphs.ctf, and calls after disposeAllInstances.
 */
package Graphs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutTest
{
    /**
     * The path is relative, so it resolves against the directory the tests run in.
     */
    private static final File sPng = new File("Function8.png");

    @Rule
    public TemporaryFolder fTmp = new TemporaryFolder();

    @Before
    public void deletePng()
    {
        // Deleting first stops a file left by an earlier test or run from making assertPngWritten
        // pass. When the file is absent, delete just returns false.
        sPng.delete();
    }

    /** Asserts that Function8.png was written as a PNG, then deletes it. */
    private static void assertPngWritten() throws Exception
    {
        // copyOf pads a file shorter than four bytes with zeros, so the comparison fails rather
        // than throwing. A missing file makes readAllBytes throw.
        byte[] head = Arrays.copyOf(Files.readAllBytes(sPng.toPath()), 4);
        // 0x89 followed by ASCII PNG is the start of the standard PNG signature.
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, head);
        sPng.delete();
    }

    @Test
    public void mainWritesGraph() throws Exception
    {
        Out.main(new String[0]);
        assertPngWritten();
    }

    @Test
    public void eachFormWritesGraph() throws Exception
    {
        Out out = new Out();
        // Each form is checked right after its call, because the check deletes the file that the
        // next call must write again.
        out.Function8();
        assertPngWritten();
        out.Function8(new Object[0], new Object[0]);
        assertPngWritten();
        out.Function8(new ArrayList<Object>(), new ArrayList<Object>());
        assertPngWritten();
        out.dispose();
    }

    @Test
    public void tooManyInputsWritesNothing() throws Exception
    {
        Out out = new Out();
        try {
            // One argument counts as too many here, and the test expects the call to be rejected
            // before any graph is written.
            out.Function8("x");
            fail();
        } catch (MWException expected) {
            assertFalse(sPng.exists());
        } finally {
            out.dispose();
        }
    }

    @Test
    public void pathNeedsArchive() throws Exception
    {
        String dir = fTmp.getRoot().getPath();
        try {
            // The temporary directory is empty, so there is no Graphs.ctf and construction must
            // throw.
            new Out(dir);
            fail();
        } catch (MWException expected) {
        }
        // Copies the archive bundled as a class-path resource beside Out, after which the same
        // constructor succeeds.
        Files.copy(Out.class.getResourceAsStream("Graphs.ctf"), new File(dir, "Graphs.ctf").toPath());
        new Out(dir).Function8();
        assertPngWritten();
    }

    @Test
    public void extractLocationOnlyUsesDefaultArchive() throws Exception
    {
        File location = fTmp.getRoot();
        new Out(new MWComponentOptions(new Object[] {
            new MWCtfExtractLocation(location.getPath()) })).Function8();
        // Checks that the archive was unpacked under the chosen location instead of the default
        // cache.
        assertTrue(new File(location, "Graphs_DD7AB7EC34A6932608D6BC61B1D17603/Function8.m").isFile());
        assertPngWritten();
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws Exception
    {
        Out[] outs = { new Out(), new Out() };
        // Neither instance is disposed directly, so each later call failing shows that the static
        // call reached both.
        Out.disposeAllInstances();
        for (Out out : outs) {
            try {
                out.Function8();
                fail();
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void remoteCallWritesGraph() throws Exception
    {
        // Set before exporting so that the remote stub points at this machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Out out = new Out();
        // Port 0 lets the system pick a free port, and calls through remote go over RMI rather
        // than straight to out.
        OutRemote remote = (OutRemote) UnicastRemoteObject.exportObject(out, 0);
        try {
            remote.Function8();
            assertPngWritten();
            remote.dispose();
        } finally {
            // Runs even when an assertion fails, and true forces the unexport while calls may
            // still be in progress.
            UnicastRemoteObject.unexportObject(out, true);
        }
    }
}
