package selnelor.seeb.ir;

// The program names this module only as a field type; nothing uses its members.
public class uploader {}
