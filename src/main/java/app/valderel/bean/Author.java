package app.valderel.bean;

/** A lecture. */
public class Author extends CodeName {
}
