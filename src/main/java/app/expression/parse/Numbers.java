package app.expression.parse;

/**
 * Arithmetic on the numbers of the row and the text: two whole numbers give a Long (except
 * Divide), any other pair a Double.
 */
public enum Numbers {
    Add, Subtract, Multiply, Divide, Remainder;

    public Number apply(Number a, Number b) {
        // Divide always takes the double path, so 7 / 2 gives 3.5, not 3.
        if ((this != Divide) && isWhole(a) && isWhole(b)) {
            long x = a.longValue();
            long y = b.longValue();
            switch (this) {
                case Add:
                    return x + y;
                case Subtract:
                    return x - y;
                case Multiply:
                    // Long arithmetic wraps on overflow without an error.
                    return x * y;
                default:
                    // A whole remainder by zero throws ArithmeticException; the double path gives
                    // NaN.
                    return x % y;
            }
        }
        double x = a.doubleValue();
        double y = b.doubleValue();
        switch (this) {
            case Add:
                return x + y;
            case Subtract:
                return x - y;
            case Multiply:
                return x * y;
            case Divide:
                return x / y;
            default:
                return x % y;
        }
    }

    private static boolean isWhole(Number n) {
        // Float, Double, BigDecimal and other Number types take the double path.
        return (n instanceof Long) || (n instanceof Integer) || (n instanceof Short) || (n instanceof Byte);
    }
}
