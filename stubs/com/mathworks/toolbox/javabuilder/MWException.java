/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): the error of a
 * component call, carrying the message of the MATLAB code (here GNU Octave's).
 */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
