package nucleo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import usuario.BeanUsuario;

public class Apoio
{
  public static String SqlFix(String Valor)
  {
    if (Valor==null)
      return null;

    int length = Valor.length();
    StringBuffer valorfixo=new StringBuffer((int)(length*1.1));

    char c;
    for (int i=0; i<length; i++)
    {
      c = Valor.charAt(i);
      if (c == '\'')
        // Elemento '
        valorfixo.append("\\'");
      else if (c == '\\')
        // Elemento \
        valorfixo.append("\\\\");
      else if (c == '>')
        // Elemento >
        valorfixo.append("&gt;");
      else if (c == '<')
            // Elemento <
            valorfixo.append("&lt;");
      else
        // Elemento normal
        valorfixo.append(c);
    }
    // Quotes and backslashes are escaped with a backslash and angle brackets become HTML entities,
    // then the result is trimmed and wrapped in single quotes. For example, O'Brien gives
    // 'O\'Brien'. Null input returns null, not the text NULL.
    return "'" + valorfixo.toString().trim() + "'";
  }

  public static String SqlVl(String Valor)
  {
    if (Valor==null)
      return null;

    int length = Valor.length();
    boolean virgula = false;
    StringBuffer valorfixo=new StringBuffer((int)(length*1.1));

    char c;
    for (int i=0; i<length; i++)
    {
      c = Valor.charAt(i);
      // Only the first comma becomes a decimal point and later commas are dropped, so "1,234,5"
      // gives "1.2345". Dots are kept, so "1.234,56" makes the BigDecimal check throw
      // NumberFormatException.
      if (c == ',')
      {
        // Elemento ,
        if (!virgula)
        {
          valorfixo.append(".");
          virgula = true;
        }
      }
      else
        // Elemento normal
        valorfixo.append(c);
    }
    String numero = valorfixo.toString().trim();
    // Garante que o valor seja um literal numerico antes de ir para o SQL
    new BigDecimal(numero);
    return numero;
  }
  public static BeanUsuario getUsuario(HttpServletRequest request)
  {
        return (BeanUsuario) request.getSession().getAttribute("usuario");
  }

  /**
   * Faz a pesquisa no array, e verifica a posicao onde a chave foi encontrada.
   * Caso a chave não seja encontrada, retorna -1
   */
  public static int pesquisaArray(Object[] array, Object chave)
  {
    int retorno = -1;

    // The loop does not stop at a match, so the index of the last match is returned. A null chave
    // throws NullPointerException.
    for (int i = 0; i < array.length; i++)
    {
      if (chave.equals(array[i]))
      {
        retorno = i;
      }
    }

    return retorno;
  }

  public static Date paraDate(String data)
  {
    try
    {
      return new SimpleDateFormat("dd/MM/yyyy").parse(data);
    }
    catch (ParseException ex)
    {
      System.out.println("Erro ao tentar converter a data \"" + data + "\"");
      return null;
    }
  }

  public static String getDataAtual()
  {
    return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
  }

  public static Date incData(Date data, int dias)
  {
    // Whole calendar days are added, so the date and clock time stay right when a daylight-saving
    // change falls in the range.
    Calendar dia = Calendar.getInstance();
    dia.setTime(data);
    dia.add(Calendar.DATE, dias);
    return dia.getTime();
  }

  public static String incData(String data, int dias)
  {
  
    try
    {
      Date dt = new SimpleDateFormat("dd/MM/yyyy").parse(data);
      dt = incData(dt, dias);
      return new SimpleDateFormat("dd/MM/yyyy").format(dt);
    }
    catch (ParseException ex)
    {
      System.out.println("Erro ao tentar converter a data \"" + data + "\"");
      return null;
    }
  }

  /**
   * Repete uma String "n - 1" vezes.
   */
  public static String repeatStr(String str, int nvezes)
  {
    String retorno = "";
    // The loop starts at 1, so nvezes=3 gives two copies, and nvezes<=1 gives "".
    for (int u = 1; u < nvezes; u++)
    {
      retorno += str;
    }

    return retorno;
  }

  /**
   * Pega a pasta home guardada na sessao do usuario.
   *
   * @param request
   *          requisicao cuja sessao contem "dir_home"
   */
  public static String getDirHome(HttpServletRequest request)
  {
    return (String) request.getSession().getAttribute("dir_home");
  }

  

  public static BeanConexao getConnectionFromUser (HttpServletRequest request)
  {
    // A BeanUsuario must be stored in the session under "usuario", or this call throws
    // NullPointerException.
    return getUsuario(request).getConexao();
   }


  /**
   * Metodo que converte um valor numerico para extenso
   * @param valor - float;
   */
  public static String paraExtenso (float valor)
  {
    // Brazilian separators, whatever the default locale: a comma for decimals and a dot for
    // thousands, as the parsing below expects. For example, 1234.25 gives "1.234,25".
    String vl = new DecimalFormat("##,##,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor);
    //Arrays com os valores de milhar;
    String[] singular = {"","mil","milhao","bilhao","trilhão","quatrilhão"};
    String[] plural = {"","mil","milhoes","bilhoes","trilhões","quatrilhões"};

    //Arrays com os numeros abaixo de mil
    String [] c = {"","cem","duzentos","trezentos","quatrocentos","quinhentos","seiscentos","setecentos","oitocentos","novecentos"};
    String [] d = {"","dez","vinte","trinta","quarenta","cinquenta","sessenta","setenta","oitenta","noventa"};
    //apenas para dezena entre "dez e "dezenove"
    String [] d10 = {"dez","onze","doze","treze","quatorze","quinze","dezesseis","dezessete","dezoito","dezenove"};
    String [] u = {"","um","dois","três","quatro","cinco","seis","sete","oito","nove"};

    String inteiro = (vl.indexOf(",") > -1) ? vl.split(",")[0] : vl;
    String decimal = (vl.split(",")[1] != null) ? vl.split(",")[1] : "0";
    //caso o valor seja maior que mil, tratar ponto como milhar para obter um array de centenas
    String[] casas = inteiro.replace(".",":").split(":");
    String vlExt = "";
    for (int i=0; i < casas.length;i++)
    {
      String casa = casas[i];
      int unidade = (casa.length() >=1) ? Integer.parseInt(casa.substring(casa.length() -1,casa.length())) : 0;
      int dezena = (casa.length() >=2) ? Integer.parseInt(casa.substring(casa.length() -2,casa.length()-1)) : 0;
      // Only the leading group can have fewer than three digits, so a hundreds digit exists only
      // when the length is 3.
      int centena = (casa.length() == 3) ? Integer.parseInt(casa.substring(0,1)) : 0;

      //denominador centena
      vlExt += (centena != 0) ? ((centena == 1 && dezena+unidade != 0) ? " cento" : " "+c[centena]) : "";
      //separador "e" entre centena e dezena/unidade
      vlExt += (centena > 0 && (dezena+unidade > 0)) ? " e" : "";
      //denominador dezena
      vlExt += (dezena != 0) ? ((dezena == 1 && unidade != 0) ? " "+d10[unidade]:" "+d[dezena]) : "";
      //separador "e" entre dezena e unidade
      vlExt += (dezena > 0 && dezena != 1 && unidade > 0) ? " e" : "";
      //denominador unidade
      vlExt += (unidade != 0 && dezena != 1) ? " "+u[unidade]  : "";
      //milhar, milhão, bilhão, trilhão ...
      int casaAtual = casas.length-i-1;
      if (Integer.parseInt(casa) > 0 && casaAtual > 0)
        //extenso para milhares, milhoes ...
        vlExt += (centena + dezena == 0 && unidade == 1) ? " "+singular[casaAtual] : " "+plural[casaAtual];
      //separador "e" de valores maiores que mil
      vlExt += (casas.length > i+1 && Integer.parseInt(casas[i+1]) > 0) ? " e" : "";
    }


    double numInteiro = Double.parseDouble(inteiro.replace(".",""));
    int numDecimal = Integer.parseInt(decimal);
    //Real/ Reais adicionado ao extenso
    vlExt +=  (numInteiro > 0)? ((numInteiro == 1) ? " real" : " reais") +  ((numDecimal > 0) ? " e" : "") : "";

    //se o numero nao for completo
    if (numDecimal > 0)
    {
      int dezenaDec = Integer.parseInt((decimal.length()==2)?decimal.substring(0,1):"0");
      int unidadeDec = Integer.parseInt(decimal.substring(decimal.length()-1));
      vlExt +=  (dezenaDec > 0) ? ((dezenaDec == 1) ? " "+d10[unidadeDec] : " "+d[dezenaDec]+((unidadeDec > 0) ? " e" : "")) : "";
      vlExt +=  (unidadeDec != 0 && dezenaDec != 1) ? " "+u[unidadeDec] : "";
    }
    //Centavo/ Centavos adcionado ao extenso
    vlExt += (numDecimal > 0) ? (numDecimal == 1) ? " centavo": " centavos": "";

    // A zero value builds no words, so "zero" is returned.
    return (vlExt.trim().equals(""))?"zero": vlExt.trim();
  }
}
