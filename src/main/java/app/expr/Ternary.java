package app.expr;

/**
 * The node {@code condition ? then : else} that TreeBuilder folds.
 */
public interface Ternary extends Token {

    /**
     * TreeBuilder sets all three parts right after creating the node.
     */
    void setCondition(Token condition);

    void setThen(Token then);

    void setElse(Token otherwise);
}
