package testTry;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * FirstTest.java
 *
 * Provide the interface to call testTry with your MATLAB code.
 * The FirstTest constructors and dispose() enable and release the MCR. Each
 * testTry method invokes the deployed MATLAB function testTry . 
 */

public class FirstTest 
    extends MWComponentInstance<FirstTest>
{

    /*
     * The static member that tracks the live instances so that
     * disposeAllInstances() can release them 
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
   /**
     * The static member representing the MATLAB function signature of testTry 
     */
    private static final MWFunctionSignature sTestTrySignature = 
          new MWFunctionSignature(1, false, "testTry", 1, false);

    /**
     * Internal constructor used by the public constructors once an MWMCR
     * instance has been created through TestTryMCRFactory
     * 
     * @param componentMCR an instance of the MWMCR class
     * @throws MWException an exception from MCR
     */
    private FirstTest(MWMCR componentMCR)
        throws MWException
    {
        super(componentMCR);

        // add this new instance to the set that maintains the current
        //   instance population 
        synchronized(FirstTest.class)
        {
            // The set holds a strong reference to every live instance, so an undisposed instance
            // is never garbage collected. All access to the set locks on FirstTest.class, the same
            // lock that dispose() and disposeAllInstances() use.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the class FirstTest.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public
    FirstTest() throws MWException
    { 
        // With no arguments the factory's default options apply: the CTF archive is extracted to
        // the cache and read through the factory's class loader.
        this(TestTryMCRFactory.newInstance());  
    }

    /**
     * Returns the MWComponentOptions object that reads the CTF archive from,
     * and extracts it to, the given directory.
     * 
     * @param mcrPathName the directory used as CTF source and extraction location
     * @return The component options object
     */
    private static MWComponentOptions getPathToComponentOptions(String mcrPathName)
    {
        // One directory serves as both the place the CTF archive is read from and the place it is
        // extracted to.
        return new MWComponentOptions(
            new MWCtfExtractLocation(mcrPathName),
            new MWCtfDirectorySource(mcrPathName));
    }

    /** Constructs a new instance of the FirstTest class.
     * 
     * @param mcrPathName the directory used as CTF source and extraction location
     * @throws MWException An error has occurred during the function call.
     */
    public
    FirstTest(String mcrPathName) throws MWException
    { 
        this(TestTryMCRFactory.newInstance(getPathToComponentOptions(mcrPathName)));
    }

    /**
     * Constructs a new instance of the FirstTest class.
     * 
     * @param mcrComponentOptions MWComponentOptions instance which specifies
     *                            component specific options, including 
     *                            CTF archive location and path to MCR root
     * @throws MWException An error has occurred during the function call.
     */
    public
    FirstTest(MWComponentOptions mcrComponentOptions) throws MWException
    {
        this(TestTryMCRFactory.newInstance(mcrComponentOptions));
    }

    /**
     * Disposes of this object and releases all resources associated with it.
     * The specific operations performed here are class dependent. 
     */
    @Override
    public void dispose()
    {
        // The MCR is released before this instance leaves the tracking set. Because the removal
        // sits in finally, it still happens if super.dispose() throws.
        try
        {
            super.dispose();
        }
        finally
        {
            // remove this instance from the instance tracking set to allow
            //  this instance to be garbage collected once it is no
            //  longer strongly referenced
            synchronized(FirstTest.class)
            {
                // Removing an instance that is already gone does nothing, so a second dispose()
                // leaves the set unchanged.
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invoke the mainline of {@link com.mathworks.toolbox.javabuilder.internal.MWMCR#runMain}
     * for a new factory instance. this permits the MCR to conveniently take over certain
     * application-level operations including command-line argument processing. Recall
     * that no methods of this class should be invoked after these operations have
     * been taken over.
     * 
     * In other words, if this method is invoked, no other method of this class
     * must be invoked.
     * 
     * @param args The command-line arguments of the application
     */
    public static void main(String[] args) 
    {
        try
        {
            MWMCR mcr = TestTryMCRFactory.newInstance();
            // From here the MCR handles the command-line arguments. Once this call starts, no
            // FirstTest method may be used.
            mcr.runMain( sTestTrySignature, args );
            mcr.dispose();
        }
        catch(Throwable t) 
        {
            // Any Throwable, Errors included, is printed and swallowed, so main always returns
            // normally.
            t.printStackTrace();
        }
    }

    /**
     * Dispose all outstanding instances of this class which have yet to be 
     * disposed. 
     * 
     * This will identify and deallocate any outstanding instances of this class;
     * it should be called with caution.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock stops other threads from adding or removing instances while the
        // set is being walked.
        synchronized(FirstTest.class)
        {
            // Each dispose() removes its instance from the set, so the walk goes over a copy.
            for(Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose();
            // The set is left empty, so a later call finds nothing to dispose.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the testTry MATLAB function 
     * where the outputs and inputs are passed as Lists of Objects.
     * Each element is a valid MATLAB type (1-, 2-,3-D numerical, logical, char, structure, 
     *  cell, or to a multidimensional variant of one of these types.
     * @param lhs The List that receives the outputs.
     *
     * @param rhs The inputs specified as a List of Objects.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void testTry(List lhs, List rhs)
        throws MWException
    {
        fMCR.invoke(lhs, rhs, sTestTrySignature);
    }

    /**
     * Provides the standard interface for calling the testTry MATLAB function 
     * where the outputs and inputs are passed as arrays of Objects.
     * Each element is a valid MATLAB type (1-, 2-,3-D numerical, logical, char, structure, 
     *  cell, or to a multidimensional variant of one of these types.
     * @param lhs The array that receives the outputs.
     *
     * @param rhs The inputs specified as an array of Objects.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void testTry(Object[] lhs, Object[] rhs)
        throws MWException
    {
        // Arrays.asList gives fixed-size lists that write through to the arrays. Outputs stored in
        // the list therefore show up in the caller's lhs array, and lhs must already have room for
        // them.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sTestTrySignature);
    }

    /**
     * Provides the standard interface for calling the testTry MATLAB function 
     * where the argument to testTry , varargin, is  an array of Objects.
     * @param nargout Number of outputs to return
     * @param rhs The inputs to the MATLAB function
     * @return Array of length nargout containing the function outputs. Outputs are
     * returned sequentially, beginning with the first output. In the event that
     * the MATLAB function returns no outputs, this will be a zero-length array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] testTry(int nargout, Object... rhs)
        throws MWException
    {
        // nargout sets the output count. Zero gives an empty array, and a negative value throws
        // NegativeArraySizeException before anything is invoked.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sTestTrySignature),
                    sTestTrySignature);
        // This array was filled through the list view passed to invoke.
        return lhs;
    }

}
