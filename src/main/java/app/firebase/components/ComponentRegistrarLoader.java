/*
 * Provider that loads a ComponentRegistrar by class name each time get() is called. The class is
 * loaded reflectively, checked to implement ComponentRegistrar, and instantiated through its
 * no-argument constructor. A class that cannot be found yields null. Access, instantiation,
 * missing-constructor and constructor-thrown failures are rethrown as InvalidRegistrarException
 * with the cause attached.
 */
package app.firebase.components;

import strings.KeyFormatter;

import strings.KeyFormatter;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;

import java.lang.reflect.InvocationTargetException;

public final class ComponentRegistrarLoader implements Rf.b_2 {
   public final String className;

   public ComponentRegistrarLoader(String className) {
      this.className = className;
   }

   public final Object get() {
      String name = this.className;
      ComponentRegistrar missing = null;

      ComponentRegistrar registrar;
      try {
         // Class.forName also runs the class's static initializer the first time the class is
         // loaded.
         Class registrarClass = Class.forName(name);
         // The type check comes before instantiation, so a class of the wrong type is rejected
         // without its constructor ever running.
         if (!ComponentRegistrar.class.isAssignableFrom(registrarClass)) {
            throw new InvalidRegistrarException("Class " + name + " is not an instance of com.google.firebase.components.ComponentRegistrar");
         }

         // Requires a no-argument constructor; one missing goes to the NoSuchMethodException
         // branch, and an exception thrown inside it arrives wrapped in InvocationTargetException.
         registrar = (ComponentRegistrar)registrarClass.getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
         // a registrar that is not on the classpath yields null
         registrar = missing;
      } catch (IllegalAccessException e) {
         throw new InvalidRegistrarException(KeyFormatter.format("Could not instantiate ", name, "."), e);
      } catch (InstantiationException e) {
         throw new InvalidRegistrarException(KeyFormatter.format("Could not instantiate ", name, "."), e);
      } catch (NoSuchMethodException e) {
         throw new InvalidRegistrarException(KeyFormatter.format("Could not instantiate ", name), e);
      } catch (InvocationTargetException e) {
         throw new InvalidRegistrarException(KeyFormatter.format("Could not instantiate ", name), e);
      }

      return registrar;
   }
}
