/*
 * Plain holder pairing a method name with its argument array; setArgs stores the given array
 * itself, and toString prints args through Arrays.toString, showing null when unset.
 */
package app.expression;

import java.util.Arrays;

public class MethodResult {

    private String methodName;
    private Object[] args;

    public void setMethodName(String name) {
        methodName = name;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setArgs(Object[] values) {
        args = values;
    }

    @Override
    public String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
