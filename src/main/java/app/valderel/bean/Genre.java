package app.valderel.bean;

/** An induction technique. */
public class Genre extends CodeName {
}
