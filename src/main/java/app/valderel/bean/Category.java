package app.valderel.bean;

/** A dictionary entry. */
public class Category extends CodeName {
}
