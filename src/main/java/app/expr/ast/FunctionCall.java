/*
 * Function-call node. It renders as name(arg,arg), and whether setArgs has run decides its kind.
 * When evaluated, it evaluates each argument against the map, looks the function up by name and
 * calls it with the map's default entry plus the argument values.
 */
package app.expr.ast;

import app.Functions;
import app.expr.Token;
import app.expression.MethodResult;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.TokenType;
import app.expression.Syntax.ValueKind;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCall implements Token {

    private Token[] args;
    private String  name;
    /**
     * Replaced by each evaluate call with the name and argument values of the latest call.
     */
    private MethodResult   state;

    public FunctionCall(String name) {
        this.name = name;
    }

    public void setArgs(Token[] args) {
        this.args = args;
    }

    @Override
    public String toSource() {
        StringBuilder sb = new StringBuilder();

        sb.append(name);
        sb.append("(");
        // A null array and an empty array both render as name().
        if ((args != null) && (args.length > 0)) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(args[i].toSource());
            }
        }
        sb.append(")");

        return sb.toString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        this.state = new MethodResult();
        state.setMethodName(name);
        // setArgs must have run before this; a null array fails here.
        Object[] arg = new Object[args.length];

        for (int i = 0; i < args.length; i++) {
            // A null argument slot is left as null in the value array instead of being evaluated.
            if (args[i] != null) {
                arg[i] = args[i].evaluate(map);
            }
        }

        state.setArgs(arg);

        // The function gets the object stored under "default_key" (null if absent) as its context,
        // then the values in argument order.
        return Functions.find(name).call(
                map.get("default_key"),
                arg
        );
    }

    @Override
    public ResultKind getKind() {
        // Only a call still open is the opener a ")" stops at; a closed one is an operand.
        return (args == null) ? TokenType.METHOD : ValueKind.OPERATOR_RESULT;
    }
}
