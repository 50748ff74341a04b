/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): the name and
 * argument counts of a deployed MATLAB function.
 */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    public final int numOutputs;
    public final boolean hasVarargout;
    public final String name;
    public final int numInputs;
    public final boolean hasVarargin;

    public MWFunctionSignature(int numOutputs, boolean hasVarargout, String name,
                               int numInputs, boolean hasVarargin)
    {
        this.numOutputs = numOutputs;
        this.hasVarargout = hasVarargout;
        this.name = name;
        this.numInputs = numInputs;
        this.hasVarargin = hasVarargin;
    }
}
