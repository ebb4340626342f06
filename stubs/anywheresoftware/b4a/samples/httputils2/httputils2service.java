// Stand-in for the B4A HttpUtils2 library's httputils2service module, written from its callers in this project.
package anywheresoftware.b4a.samples.httputils2;

/**
 * The service module that carries out the jobs in B4A's HttpUtils2. Here each httpjob runs its own
 * request thread, so the program only names this module as a field type.
 */
public class httputils2service {
}
