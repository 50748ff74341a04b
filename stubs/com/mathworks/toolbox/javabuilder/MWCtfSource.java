/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): where a
 * component's CTF archive, a zip of its MATLAB files named <componentName>.ctf, is read from.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource
{
    public abstract InputStream open(String componentName) throws IOException;
}
