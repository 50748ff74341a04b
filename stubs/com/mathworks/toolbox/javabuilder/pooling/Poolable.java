/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime can't be had here): a component
 * interface that may be served remotely over Java RMI.
 */
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
