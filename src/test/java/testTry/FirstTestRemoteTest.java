/*
 * Checks that the component's testTry works over Java RMI. A dynamic proxy implementing
 * FirstTestRemote forwards each call by reflection to a local FirstTest and is exported on a free
 * port. The test then calls through the exported stub and checks the result, an error, and a call
 * made after dispose.
 */
package testTry;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import org.junit.Test;

public class FirstTestRemoteTest
{
    @Test
    public void callsTestTryOverRmi() throws Exception
    {
        FirstTest component = new FirstTest();
        FirstTestRemote server = (FirstTestRemote) Proxy.newProxyInstance(
            FirstTestRemote.class.getClassLoader(), new Class<?>[] {FirstTestRemote.class},
            (proxy, method, args) -> {
                try
                {
                    // Finds the FirstTest method with the same name and parameter types as the
                    // interface method, so testTry and dispose both reach the component.
                    return FirstTest.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(component, args);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the reflection wrapper so the component's own message, such as "too
                    // many inputs", crosses RMI inside the RemoteException.
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        // Set before exporting so the stub connects back over loopback.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Port 0 lets RMI pick any free port, and calls on the returned stub go through the RMI
        // transport.
        FirstTestRemote stub = (FirstTestRemote) UnicastRemoteObject.exportObject(server, 0);
        try
        {
            assertEquals("[3.5]", Arrays.toString(stub.testTry(1, 3.5)));
            // One output plus two inputs, which the component rejects.
            RemoteException e = assertThrows(RemoteException.class, () -> stub.testTry(1, 1.0, 2.0));
            assertTrue(e.toString(), e.getMessage().contains("too many inputs"));
            stub.dispose();
            assertThrows(RemoteException.class, () -> stub.testTry(1, 3.5));
        }
        finally
        {
            // force=true unexports even if a call is still running, which frees the port.
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
