/*
 * Exercises FirstTest directly. It covers main, the three constructors (default, extract
 * directory, component options) and the three call forms of testTry: an output count with varargs
 * inputs, an output list with an input list, and an output array with an input array. It also
 * covers the input-count check and the disposal of one instance and of all instances. Output from
 * main is caught by swapping System.out or System.err for an in-memory stream.
 */
package testTry;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FirstTestTest
{
    /**
     * Gives each test fresh directories, deleted afterwards, to use as the CTF directory and the
     * extract location.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Installs an auto-flushing buffer through set, runs the code, and restores the original
     * stream in finally even if run throws, then returns the captured text.
     */
    private static String captured(PrintStream original, Consumer<PrintStream> set, Runnable run)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        set.accept(new PrintStream(bytes, true));
        try { run.run(); } finally { set.accept(original); }
        return bytes.toString();
    }

    @Test
    public void mainShowsTheValueAndPrintsAnErrorWithNoArgument()
    {
        String out = captured(System.out, System::setOut, () -> FirstTest.main(new String[] {"5"}));
        assertTrue(out, out.contains("ans = 5"));
        // With no argument, main prints the MWException to stderr instead of throwing it.
        String err = captured(System.err, System::setErr, () -> FirstTest.main(new String[0]));
        assertTrue(err, err.contains("MWException"));
    }

    @Test
    public void eachConstructorComputes() throws Exception
    {
        // The Object cast passes the 2x2 array as one input; without it, the double[][] would
        // spread into two varargs inputs, {1, 2} and {3, 4}.
        assertEquals("[[[1.0, 2.0], [3.0, 4.0]]]", Arrays.deepToString(
            new FirstTest().testTry(1, (Object) new double[][] {{1, 2}, {3, 4}})));

        // Copies the packaged archive into a new folder so the directory constructor has to read
        // it from there.
        File dir = folder.newFolder();
        try (InputStream ctf = FirstTest.class.getResourceAsStream("testTry.ctf"))
        {
            Files.copy(ctf, new File(dir, "testTry.ctf").toPath());
        }
        assertEquals("hello", new FirstTest(dir.getPath()).testTry(1, "hello")[0]);
        // The archive is extracted under that same directory, in a subfolder named by the
        // component id.
        assertTrue(new File(dir, "testTry_7145BB76D752CD48996E50B538E03157/testTry.m").exists());

        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(folder.newFolder().getPath()), null);
        assertEquals(true, new FirstTest(options).testTry(1, true)[0]);
        // The caller's options object still has a null source after the component is built.
        assertNull(options.getCtfSource());
    }

    @Test
    public void theCallFormsFillTheirOutputsAndRejectTwoInputs() throws Exception
    {
        FirstTest component = new FirstTest();
        // One null slot asks for one output, and testTry fills the list in place.
        List<Object> lhs = new ArrayList<>(Arrays.asList((Object) null));
        component.testTry(lhs, Arrays.asList("list"));
        assertEquals(Arrays.asList("list"), lhs);
        Object[] outputs = new Object[1];
        component.testTry(outputs, new Object[] {2.5});
        assertEquals(2.5, outputs[0]);
        // Zero outputs gives an empty array.
        assertEquals(0, component.testTry(0, 1.0).length);
        try
        {
            component.testTry(1, 1.0, 2.0);
            fail();
        }
        catch (MWException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("too many inputs"));
        }
    }

    @Test
    public void aDisposedComponentRefusesCalls() throws Exception
    {
        FirstTest single = new FirstTest();
        single.dispose();
        // Mixes an already-disposed instance with live ones; calling disposeAllInstances twice
        // must not throw, and afterwards every instance refuses calls.
        List<FirstTest> components = new ArrayList<>(Arrays.asList(single));
        for (int i = 0; i < 3; i++)
            components.add(new FirstTest());
        FirstTest.disposeAllInstances();
        FirstTest.disposeAllInstances();
        for (FirstTest component : components)
            assertThrows(MWException.class, () -> component.testTry(1, 1.0));
    }
}
