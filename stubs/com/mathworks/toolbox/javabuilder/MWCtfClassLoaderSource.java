/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): reads the CTF
 * archive as the resource beside the given class.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null)
            throw new FileNotFoundException(componentName + ".ctf beside " + fClass.getName());
        return in;
    }
}
