package functions;

/**
 * Stand-in: java.lang.Runnable under the name TaskDispatcher implements (its run()).
 */
public interface ResultCallback extends Runnable {
}
