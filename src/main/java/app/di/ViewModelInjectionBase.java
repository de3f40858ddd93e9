package app.di;

/**
 * Has no members; it only joins these interfaces under a single type.
 */
public abstract class ViewModelInjectionBase implements
        fh.a_2, jh.a_2.a_3, jh.c_2.c_3, mh.a_2{
}
