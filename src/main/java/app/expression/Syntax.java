/*
 * Groups the marker interface ResultKind with the enums that implement it, so a getKind result can
 * be checked by instanceof helpers or compared by identity with a constant.
 */
package app.expression;

/**
 * The kinds that tokens and nodes report through getKind.
 */
public final class Syntax {

    public interface ResultKind {
    }

    public enum ValueKind implements ResultKind {
        OPERATOR_RESULT, STRING, NUMBER, BOOLEAN, NULL
    }

    public enum TokenType implements ResultKind {
        METHOD, VARIABLE
    }

    public enum SymbolType implements ResultKind {
        LEFT_PAREN, COMMA;

        /**
         * True for any SymbolType, whichever constant it is.
         */
        public static boolean isSymbol(ResultKind kind) {
            return kind instanceof SymbolType;
        }
    }

    /**
     * Precedence 5 binds tightest; "?" and ":" have none and are left to the ternary pass.
     */
    public enum Op implements ResultKind {
        /**
         * Level 5 groups the multiplicative operators, above the additive ones at 4.
         */
        MULTI("*", 5), DIVISION("/", 5), MOD("%", 5),
        PLUS("+", 4), MINUS("-", 4),
        /**
         * All six comparisons share level 3, so they bind looser than arithmetic but tighter than
         * && at 2 and || at 1.
         */
        GT(">", 3), LT("<", 3), GT_EQ(">=", 3), LT_EQ("<=", 3), EQ("==", 3), NOT_EQ("!=", 3),
        DOUBLE_AMP("&&", 2),
        DOUBLE_BAR("||", 1),
        QUESTION("?", 0), COLON(":", 0);

        private final String symbol;
        private final int    precedence;

        Op(String symbol, int precedence) {
            this.symbol = symbol;
            this.precedence = precedence;
        }

        public String symbol() {
            return symbol;
        }

        public int precedence() {
            return precedence;
        }

        /**
         * True for every Op, "?" and ":" included.
         */
        public static boolean isOperator(ResultKind kind) {
            return kind instanceof Op;
        }

        /**
         * Linear search that matches the whole symbol exactly: ">=" gives GT_EQ rather than GT,
         * and a lone "=" or "&" gives null.
         */
        public static Op fromSymbol(String symbol) {
            for (Op op : values()) {
                if (op.symbol.equals(symbol)) {
                    return op;
                }
            }
            return null;
        }
    }
}
