/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): extracts a
 * component's CTF archive and runs its MATLAB functions in GNU Octave (octave-cli), passing
 * values in and out as JSON.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR
{
    private static final Gson sGson = new Gson();

    /** The component base directory, put on Octave's path */
    private final File fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Extracts the CTF archive into the component base directory, extract location/id. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String name, String id, int[] version)
        throws MWException
    {
        File directory = new File(options.getExtractLocation().getPath(), id);
        try (InputStream in = options.getCtfSource().open(name);
             ZipInputStream zip = new ZipInputStream(in))
        {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            {
                File file = new File(directory, entry.getName());
                if (entry.isDirectory())
                    file.mkdirs();
                else
                {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (IOException e)
        {
            throw new MWException("Cannot extract the CTF archive of " + name + ": " + e);
        }
        return new MWMCR(directory);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Calls the function with the inputs of rhs and sets its lhs.size() outputs into lhs. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        StringJoiner outputs = new StringJoiner(",");
        for (int i = 1; i <= lhs.size(); i++)
            outputs.add("out" + i);
        StringJoiner inputs = new StringJoiner(", ");
        for (Object input : rhs)
            inputs.add("jsondecode(" + quote(sGson.toJson(input)) + ")");
        try
        {
            File result = File.createTempFile("mcr", ".json");
            try
            {
                run((lhs.isEmpty() ? "" : "[" + outputs + "] = ") + signature.name + "(" + inputs
                    + "); f = fopen(" + quote(result.getPath()) + ", 'w'); fputs(f, jsonencode({"
                    + outputs + "})); fclose(f);");
                List<?> values = sGson.fromJson(Files.readString(result.toPath()), List.class);
                for (int i = 0; i < lhs.size(); i++)
                    lhs.set(i, values.get(i));
            }
            finally
            {
                result.delete();
            }
        }
        catch (IOException e)
        {
            throw new MWException(e.toString());
        }
    }

    /** Calls the function on the command-line arguments as char arrays, showing its value. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        StringJoiner inputs = new StringJoiner(", ");
        for (String arg : args)
            inputs.add(quote(arg));
        run(signature.name + "(" + inputs + ")");
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private void run(String statements) throws MWException
    {
        if (fDisposed)
            throw new MWException("This MCR instance has been disposed");
        try
        {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history",
                "--eval", "addpath(" + quote(fDirectory.getPath()) + "); " + statements).start();
            octave.getInputStream().transferTo(System.out);
            String error = new String(octave.getErrorStream().readAllBytes()).trim();
            if (octave.waitFor() != 0)
                throw new MWException(error);
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException(e.toString());
        }
    }

    /** An Octave single-quoted string */
    private static String quote(String text)
    {
        return "'" + text.replace("'", "''") + "'";
    }
}
