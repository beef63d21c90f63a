/*
 * Creates a model by calling the class's no-argument constructor reflectively and casting the
 * result to l0_2. The extras are ignored. Any reflective failure, such as a missing or
 * inaccessible constructor, becomes an unchecked exception that names the class.
 */
package factories;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0_2;
import extras.CreationExtras;

public class ModelFactory implements m0_2 {
    @Override
    public l0_2 create(Class modelClass, CreationExtras extras) {
        try {
            return (l0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
