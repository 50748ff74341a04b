/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): the directory
 * under which a component's CTF archive is extracted.
 */
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** The cache: the system temp directory. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir"));

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
