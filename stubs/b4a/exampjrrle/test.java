// Stand-in for the b4a.exampjrrle library class test, written from this app's callers (they only name the type).
package b4a.exampjrrle;

/** The app declares fields of this type and never uses them. */
public class test {
}
