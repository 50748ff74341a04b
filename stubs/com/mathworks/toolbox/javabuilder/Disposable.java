/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): something that
 * holds resources until dispose() releases them.
 */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
