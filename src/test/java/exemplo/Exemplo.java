package exemplo;

import java.util.Date;

import nucleo.Apoio;
import nucleo.BeanConexao;

import org.springframework.mock.web.MockHttpServletRequest;

import usuario.BeanUsuario;

/**
 * Exemplo de uso do Apoio: faz a parte de uma aplicacao web e chama cada servico uma vez.
 */
public class Exemplo
{
  public static void main(String[] args)
  {
    // O container de servlets: uma requisicao cuja sessao guarda o usuario logado e sua pasta
    BeanConexao conexao = new BeanConexao();
    BeanUsuario usuario = new BeanUsuario();
    usuario.setConexao(conexao);
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.getSession().setAttribute("usuario", usuario);
    request.getSession().setAttribute("dir_home", "/home/maria");

    System.out.println("SqlFix: " + Apoio.SqlFix("O'Brien"));
    System.out.println("SqlVl: " + Apoio.SqlVl("1,5"));
    System.out.println("getUsuario: " + (Apoio.getUsuario(request) == usuario ? "o usuario da sessao" : "outro"));
    System.out.println("getConnectionFromUser: " + (Apoio.getConnectionFromUser(request) == conexao ? "a conexao do usuario" : "outra"));
    System.out.println("getDirHome: " + Apoio.getDirHome(request));
    System.out.println("pesquisaArray: " + Apoio.pesquisaArray(new Object[] {"a", "b", "a"}, "a"));
    Date natal = Apoio.paraDate("25/12/2026");
    System.out.println("paraDate: " + natal);
    System.out.println("getDataAtual: " + Apoio.getDataAtual());
    System.out.println("incData(Date): " + Apoio.incData(natal, 7));
    System.out.println("incData(String): " + Apoio.incData("25/12/2026", 7));
    System.out.println("repeatStr: " + Apoio.repeatStr("ab", 3));
    System.out.println("paraExtenso: " + Apoio.paraExtenso(1234.25f));
  }
}
