package app.di;

/**
 * Has no members; it exists only to join these two interfaces under one type.
 */
public abstract class ViewModelComponentBase implements
        ih.b_2.d_2, mh.a_2
{}
