/*
 * Tests an expression parser whose parse result is evaluated against a JSON row. The tests cover
 * comparison and logical operators, nested ternaries, dotted and indexed field access, registered
 * functions that also see the row, precedence and associativity, null and truthiness rules, how a
 * function call renders back to source, and a ParseException whose message is the rejected text.
 */
package app.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.Functions;
import app.expr.Token;
import app.expr.ast.FunctionCall;
import app.expr.ast.NameToken;
import app.expr.engine.core.ParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {

    private static Object eval(String text, String row) throws Exception {
        return ExpressionParser.parse(text).evaluate(new JSONObject(row));
    }

    @Test
    public void evaluatesAgainstAJsonRow() throws Exception {
        // twice returns 2 times its argument plus the row's count, so with count 4, twice(1) is 6
        // and twice(-1) is 2, which gives the 7 and 3 expected below.
        Functions.register("twice", (row, args) -> 2 * ((Number) args[0]).intValue() + row.optInt("count"));
        String row = "{price: 20, discount: 0.4, name: 'a', count: 4, user: {tags: ['x y']}}";

        // 20 * (1 - 0.4) is 12, which is at least 10, so the ternary picks 'buy'.
        assertEquals("buy", eval("price * (1 - discount) >= 10 ? 'buy' : 'skip'", row));
        assertEquals(true, eval("name == 'a' && count % 2 == 0", row));
        assertEquals(7L, eval("(twice(1) + 1) * 1", row));
        assertEquals(3L, eval("twice(-1) + 1", row));
        assertEquals(true, eval("user.tags[0] == 'x y'", row));
    }

    @Test
    public void rules() throws Exception {
        // 2 * 3 and 4 % 3 bind before + and -, so this is 1 + 6 - 1 = 6. The next line gives 3
        // only if subtraction groups left to right, and 7 / 2 yields the double 3.5 from integer
        // operands.
        assertEquals(6L, eval("1 + 2 * 3 - 4 % 3", "{}"));
        assertEquals(3L, eval("10 - 4 - 3", "{}"));
        assertEquals(3.5, eval("7 / 2", "{}"));
        // The ternary nests to the right: 1 > 2 is false, so the second ternary decides and yields
        // 'b'.
        assertEquals("b", eval("1 > 2 ? 'a' : 2 > 1 ? 'b' : 'c'", "{}"));
        assertEquals("a", eval("1 < 2 ? 'a' : 2 > 1 ? 'b' : 'c'", "{}"));
        assertEquals(-3L, eval("(-1) * 3", "{}"));
        // null short-circuits arithmetic before the right side runs; null and negatives are false
        Functions.register("boom", (row, args) -> {
            throw new AssertionError();
        });
        assertNull(eval("missing - boom()", "{}"));
        assertEquals(false, eval("-1 || missing || false", "{}"));
        // 0 counts as true here, so && goes on to missing == null, which is true.
        assertEquals(true, eval("0 && missing == null", "{}"));
    }

    @Test
    public void callRendersItsArguments() {
        FunctionCall call = new FunctionCall("f");
        call.setArgs(new Token[]{new NameToken("a"), new NameToken("b")});
        assertEquals("f(a,b)", call.toSource());
    }

    @Test
    public void malformedTextThrowsParseExceptionWithTheText() {
        // The three texts have an unclosed quote, an unmatched closing parenthesis and two
        // operators in a row.
        for (String text : new String[]{"name == 'a", "a )", "a * * b"}) {
            try {
                ExpressionParser.parse(text);
                fail(text);
            } catch (ParseException e) {
                assertEquals(text, e.getMessage());
            }
        }
    }
}
