package usuario;

import nucleo.BeanConexao;

/**
 * Usuario logado, guardado na sessao sob "usuario".
 */
public class BeanUsuario
{
  private BeanConexao conexao;

  public BeanConexao getConexao()
  {
    return conexao;
  }

  public void setConexao(BeanConexao conexao)
  {
    this.conexao = conexao;
  }
}
