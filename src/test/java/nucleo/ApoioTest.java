/*
 * Tests for the static helpers in Apoio: SQL text and number escaping, session lookups through a
 * mock request, dd/MM/yyyy date parsing and arithmetic, string repetition and Brazilian-currency
 * numbers in words. Tests that change the default time zone, the default locale or System.out
 * restore them in a finally block, so later tests see the JVM defaults again.
 */
package nucleo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import usuario.BeanUsuario;

public class ApoioTest
{
  @Test
  public void sqlFixEscapaETrata()
  {
    // Input is trimmed, quote and backslash are escaped with a backslash, angle brackets become
    // HTML entities, and the result is wrapped in single quotes.
    assertEquals("'O\\'Brien \\\\ &lt;b&gt;'", Apoio.SqlFix("  O'Brien \\ <b> "));
    assertNull(Apoio.SqlFix(null));
  }

  @Test
  public void sqlVlTrocaVirgula()
  {
    assertEquals("1.5", Apoio.SqlVl("1,5"));
    // With several commas only one point is kept: "1,234,5" becomes "1.2345", and mixing point and
    // comma throws.
    assertEquals("1.2345", Apoio.SqlVl("1,234,5"));
    assertThrows(NumberFormatException.class, () -> Apoio.SqlVl("1.234,56"));
    assertNull(Apoio.SqlVl(null));
  }

  @Test
  public void sessaoDoUsuario()
  {
    BeanConexao conexao = new BeanConexao();
    BeanUsuario usuario = new BeanUsuario();
    usuario.setConexao(conexao);
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.getSession().setAttribute("usuario", usuario);
    request.getSession().setAttribute("dir_home", "/home/maria");

    assertSame(usuario, Apoio.getUsuario(request));
    assertSame(conexao, Apoio.getConnectionFromUser(request));
    assertEquals("/home/maria", Apoio.getDirHome(request));
    // A session without "usuario" makes the connection lookup throw NullPointerException rather
    // than return null.
    assertThrows(NullPointerException.class, () -> Apoio.getConnectionFromUser(new MockHttpServletRequest()));
  }

  @Test
  public void pesquisaArrayDaUltimaPosicao()
  {
    Object[] array = {"a", "b", "a", "c"};
    // The last match wins: "a" sits at 0 and 2, so 2; a missing value gives -1.
    assertEquals(2, Apoio.pesquisaArray(array, "a"));
    assertEquals(-1, Apoio.pesquisaArray(array, "z"));
  }

  /**
   * Formats in the default time zone, so dates are compared as day text.
   */
  private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

  @Test
  public void paraDateLeDdMmAaaa()
  {
    assertEquals("25/12/2026", formato.format(Apoio.paraDate("25/12/2026")));
  }

  @Test
  public void getDataAtualDeHoje()
  {
    assertEquals(formato.format(new Date()), Apoio.getDataAtual());
  }

  @Test
  public void incDataSomaDias()
  {
    assertEquals("01/03/2026", formato.format(Apoio.incData(Apoio.paraDate("28/02/2026"), 1)));
    assertEquals("28/02/2026", Apoio.incData("01/03/2026", -1));
    TimeZone fuso = TimeZone.getDefault();
    // In Lisbon this day ends summer time and lasts 25 hours, so both overloads must still land on
    // the next calendar day.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Lisbon"));
    try
    {
      assertEquals("26/10/2026", Apoio.incData("25/10/2026", 1));
      assertEquals("26/10/2026", new SimpleDateFormat("dd/MM/yyyy").format(Apoio.incData(Apoio.paraDate("25/10/2026"), 1)));
    }
    finally
    {
      TimeZone.setDefault(fuso);
    }
  }

  @Test
  public void dataInvalidaDaNulo()
  {
    PrintStream saida = System.out;
    ByteArrayOutputStream texto = new ByteArrayOutputStream();
    // Invalid dates are reported by printing to System.out and returning null, so output is
    // captured.
    System.setOut(new PrintStream(texto, true));
    try
    {
      assertNull(Apoio.paraDate("ontem"));
      assertNull(Apoio.incData("amanha", 1));
    }
    finally
    {
      System.setOut(saida);
    }
    assertTrue(texto.toString().contains("Erro ao tentar converter a data \"ontem\""));
    assertTrue(texto.toString().contains("Erro ao tentar converter a data \"amanha\""));
  }

  @Test
  public void repeatStrRepeteNMenosUm()
  {
    // A count of n yields n-1 copies: 3 gives "abab", 1 gives "".
    assertEquals("abab", Apoio.repeatStr("ab", 3));
    assertEquals("", Apoio.repeatStr("ab", 1));
  }

  @Test
  public void paraExtensoQualquerLocale()
  {
    Locale padrao = Locale.getDefault();
    // The US locale checks that the words don't depend on the default decimal format.
    Locale.setDefault(Locale.US);
    try
    {
      assertEquals("um mil e duzentos e trinta e quatro reais e vinte e cinco centavos", Apoio.paraExtenso(1234.25f));
    }
    finally
    {
      Locale.setDefault(padrao);
    }
  }

  @Test
  public void paraExtensoRegras()
  {
    // Zero has no currency word; 1 uses singular "real" and "centavo"; 100 is "cem" but 101 "cento
    // e um"; cents alone omit reais.
    assertEquals("zero", Apoio.paraExtenso(0f));
    assertEquals("um real", Apoio.paraExtenso(1f));
    assertEquals("cem reais", Apoio.paraExtenso(100f));
    assertEquals("cento e um reais", Apoio.paraExtenso(101f));
    assertEquals("vinte e um mil reais", Apoio.paraExtenso(21000f));
    assertEquals("um centavo", Apoio.paraExtenso(0.01f));
    assertEquals("vinte centavos", Apoio.paraExtenso(0.20f));
    assertEquals("um real e cinquenta centavos", Apoio.paraExtenso(1.50f));
    assertEquals("dezessete reais", Apoio.paraExtenso(17f));
  }
}
