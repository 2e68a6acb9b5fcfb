package Zf;

/**
 * Entry point of the service component (ServiceComponent implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface FastingComponentMarker {
}
