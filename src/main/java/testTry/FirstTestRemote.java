package testTry;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/*
 * FirstTestRemote.java
 *
 * Provide the remote interface to call testTry with your MATLAB code.
 * Each testTry method invokes the deployed MATLAB function testTry . 
 */

public interface FirstTestRemote
    extends Poolable
{
    /**
     * Provides the interface for calling the testTry MATLAB function 
     * where the argument to testTry, varargin, is an array of Objects.
     * Note that varargin and varargout are both arrays of Objects. Each element
     * in this array is a valid MATLAB type (1-, 2-,3-D numerical, logical, char, structure, 
     * cell, or to a multidimensional variant of one of these types.
     * @param nargout Number of outputs to return
     *
     * @param rhs The inputs specified as an array of Objects.
     * 
     * @throws RemoteException
     */
    public Object[] testTry(int nargout, Object... rhs)
        throws RemoteException;
    /**
     * @throws RemoteException
     */
    public void dispose() throws RemoteException;
}
