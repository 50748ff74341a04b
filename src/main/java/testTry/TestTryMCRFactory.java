package testTry;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * TestTryMCRFactory is a Java class which serves as a factory for creating 
 * configured instances of MWMCR which are suitable for the enclosing
 * component. This may be done in a default way, or be passed additional
 * configuration options as needed 
 */
public class TestTryMCRFactory
{
    // Prevent instantiation
    private TestTryMCRFactory()
    {
    }
    /**
    * The component identifier and name are used to uniquely identify the
    * component base directory 
    * under the application deployment root
    */
    private static final String sComponentId = "testTry_7145BB76D752CD48996E50B538E03157";
    private static final String sComponentName = "testTry";
    /**
    * Default options: extract the CTF archive to the cache and load it
      through this class's class loader.
    */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(TestTryMCRFactory.class)
        );

    /**
     * Constructs a new instance of MWMCR which may in turn be used
     * to construct a new instance of <CODE>FirstTest</CODE>.
     * The CTF archive is extracted based on the options passed in. It is the 
     * caller's responsibility to dispose of this instance.
     * 
     * @param componentOptions the options to pass to the MCR constructor.  If
     * they specify no CTF source, the class loader source of the default
     * options is used.
     * @return the newly allocated MWMCR instance
     * @throws MWException if there was a failure in creating  the MCR.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException
    {
        // A null options object fails here with a NullPointerException. Options that already name
        // a CTF source are passed on as they are.
        if (null == componentOptions.getCtfSource())
        {
            //  Need to create a new MWComponentOptions with the CTF source
            //  from sDefaultComponentOptions.
            componentOptions = new MWComponentOptions(componentOptions);
            // The default class-loader source is set on the new object made above, so the caller's
            // options object is never modified.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
            
        // The name and id go in together with this factory class. A different id would point the
        // MCR at a different component base directory.
        return MWMCR.newInstance(
            componentOptions,
            TestTryMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,0,1}
        );
    }

    /**
     * Constructs a new instance of MWMCR which may in turn be used
     * to construct a new instance of <CODE>FirstTest</CODE>.
     * The default options are used, so the CTF archive is extracted to the cache.
     * It is the caller's responsibility to dispose of this instance.
     * 
     * @return The newly allocated MWMCR instance
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already set a class-loader CTF source, so the substitution branch
        // above has nothing to fill in on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
